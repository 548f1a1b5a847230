/*
 * Picks the code provider from whether the requester reports its permission as granted: granted
 * gives WHATSAPP, and not granted gives SMS. An error from the check, or from mapping it, also
 * resolves to SMS, so this Single does not fail.
 */
package app.phonecode

import app.location.permissions.PermissionRequester
import auth2.CodeProvider
import io.reactivex.Single as a0_2

class ProviderResolver(private val whatsappOTPResource: PermissionRequester) : ProviderResolverUseCase {
    override fun execute(): a0_2<CodeProvider> = whatsappOTPResource.isGranted()
        .map { toProvider(it) }
        .onErrorReturn { fallbackToSms(it) }

    companion object {
        private fun fallbackToSms(it: Throwable): CodeProvider = CodeProvider.SMS

        private fun toProvider(isAvailable: Boolean): CodeProvider =
            if (isAvailable) CodeProvider.WHATSAPP else CodeProvider.SMS
    }
}
