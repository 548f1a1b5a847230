/*
 * Answers from a fixed rule whether a provider's app can be opened: WHATSAPP gives true and SMS
 * gives false, evaluated on subscription.
 */
package app.phonecode

import auth2.CodeProvider
import io.reactivex.Single as a0_2

class PhoneCodeProviderAppChecker : CanOpenPhoneCodeProviderAppUseCase {
    override fun execute(provider: CodeProvider): a0_2<Boolean> = a0_2.fromCallable {
        // This when has no else, so a new CodeProvider value must be handled here before this
        // compiles.
        when (provider) {
            CodeProvider.WHATSAPP -> true
            CodeProvider.SMS -> false
        }
    }
}
