/*
 * Decides whether to offer a provider by zipping two answers: whether its app can be opened, and
 * whether the verification service reports the number as verified for that provider. The provider
 * is offered only when it can be opened and is not yet verified. An error from either source gives
 * false.
 */
package app.phonecode

import auth2.CodeProvider
import phone.verification.PhoneVerificationService
import io.reactivex.Single as a0_2

class PhoneCodeProviderShownCheck(
    private val canOpenPhoneCodeProviderAppUseCase: CanOpenPhoneCodeProviderAppUseCase,
    private val dataSource: PhoneVerificationService
) : CanShowPhoneCodeProviderUseCase {
    /**
     * Example: canOpen true with verified false gives true. canOpen true with verified true gives
     * false, and so does canOpen false.
     */
    override fun canShowProvider(provider: CodeProvider, phoneNumber: String): a0_2<Boolean> =
        a0_2
            .zip(
                canOpenPhoneCodeProviderAppUseCase.execute(provider),
                dataSource.isPhoneVerified(provider, phoneNumber),
                { canOpen: Boolean, hasBeenShown: Boolean -> combineCanOpenAndNotShown(canOpen, hasBeenShown) }
            )
            .onErrorReturn { fallbackFalse(it) }

    companion object {
        private fun fallbackFalse(it: Throwable): Boolean = false
        private fun combineCanOpenAndNotShown(canOpen: Boolean, hasBeenShown: Boolean): Boolean =
            canOpen && !hasBeenShown
    }
}
