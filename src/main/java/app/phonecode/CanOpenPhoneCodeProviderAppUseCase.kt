/*
 * Contract reporting, asynchronously, whether the app behind a given code provider can be opened.
 */
package app.phonecode

import auth2.CodeProvider
import io.reactivex.Single as a0_2

interface CanOpenPhoneCodeProviderAppUseCase {
    fun execute(provider: CodeProvider): a0_2<Boolean>
}
