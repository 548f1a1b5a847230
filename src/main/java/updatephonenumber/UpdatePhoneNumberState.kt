/*
 * Immutable screen state holding the entered country code, phone number and request-in-flight
 * flag.
 */
package updatephonenumber

import app.mvi.ViewEvent

data class UpdatePhoneNumberState(
    val countryCode: String = "",
    val phoneNumber: String = "",
    val isLoading: Boolean = false
) : ViewEvent
