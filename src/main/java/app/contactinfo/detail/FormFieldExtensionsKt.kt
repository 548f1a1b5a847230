/*
 * Sets a form field's text only when it differs from the current text.
 */
package app.contactinfo.detail

import com.cydaza.rider.presentation.customviews.form.FormEditTextField

internal fun FormEditTextField.setTextIfChanged(value: String) {
    // A null text compares unequal, so the value is written, even when it is empty.
    if (value != text?.toString()) {
        setText(value)
    }
}
