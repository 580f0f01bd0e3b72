/*
 * Whether an SDK initialization succeeded, sent as a sticky bus event.
 */
package com.common.adlibrary.model

class InitResult(val isSuccess: Boolean)
