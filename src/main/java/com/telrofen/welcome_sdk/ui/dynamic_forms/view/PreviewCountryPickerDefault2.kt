/*
 * Ignores both string arguments and does nothing, giving an inert two-string callback.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private object PreviewCountryPickerDefault2 : (String, String) -> Unit {
    override fun invoke(query: String, currentValue: String) {}
}
