/*
 * Ignores its single string argument and does nothing, serving as an inert callback.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private object PreviewCountryPickerDefault4 : (String) -> Unit {
    override fun invoke(query: String) { /* no-op */ }
}
