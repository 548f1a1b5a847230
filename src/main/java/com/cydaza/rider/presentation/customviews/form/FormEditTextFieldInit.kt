package com.cydaza.rider.presentation.customviews.form

/**
 * Puts a form field in its starting state before a screen sets it up: enabled and without an
 * error.
 */
fun FormEditTextField.initialize() {
    hideError()
    setViewFieldEnabled(true)
}
