/*
 * Release hook that AdSdk.releaseAds calls when the owning activity is destroyed.
 */
package com.common.adlibrary.ads

interface AdCallback {
    fun release()
}
