/*
 * The two possible SOS outcomes: open the SMS app, or show the authorities' contact number.
 */
package sos

import app.imageloader.TextWrapper

sealed class SosAction {
    data class OpenSmsApp(val phoneNumber: String, val body: TextWrapper) : SosAction()
    data class ShowContactAuthoritiesInfo(val phoneNumber: String) : SosAction()
}
