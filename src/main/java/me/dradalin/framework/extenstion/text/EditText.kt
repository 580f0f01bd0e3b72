/*
 * Reports whether the field's text, read through stringValue, is empty.
 */
package me.dradalin.framework.extenstion.text

import android.widget.EditText
import ezy.ui.extension.stringValue

fun EditText.isTextEmpty() = stringValue().isEmpty()
