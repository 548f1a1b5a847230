/*
 * Contract deciding whether a provider option may be shown for a phone number.
 */
package app.phonecode

import auth2.CodeProvider
import io.reactivex.Single as a0_2

interface CanShowPhoneCodeProviderUseCase {
    fun canShowProvider(provider: CodeProvider, phoneNumber: String): a0_2<Boolean>
}
