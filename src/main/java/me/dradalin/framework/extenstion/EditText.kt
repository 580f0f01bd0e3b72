/*
 * Sets an EditText's text, then puts the cursor after it.
 */
package me.dradalin.framework.extenstion

import android.widget.EditText
import ezy.ui.extension.stringValue

fun EditText.setTextAndSelectEnd(string: String) {
    setText(string)
    setSelection(stringValue().length)
}
