/*
 * Starts the code flow only for WHATSAPP, by returning the requester's requestSettings
 * Completable. Any other provider throws IllegalArgumentException at once when startPhoneCode is
 * called, rather than through the returned Completable.
 */
package app.phonecode

import app.location.permissions.PermissionRequester
import auth2.CodeProvider
import io.reactivex.Completable as b_2

class WhatsAppPhoneCodeHandler(
    private val whatsAppOTPResource: PermissionRequester
) : PhoneCodeProviderHandler {
    override fun startPhoneCode(phoneCodeProvider: CodeProvider): b_2 =
        when (phoneCodeProvider) {
            CodeProvider.WHATSAPP -> whatsAppOTPResource.requestSettings()
            else -> throw IllegalArgumentException("Phone code provider not supported")
        }
}
