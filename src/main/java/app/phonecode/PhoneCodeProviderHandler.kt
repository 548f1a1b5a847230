/*
 * Contract for starting the code flow of a chosen provider as a Completable.
 */
package app.phonecode

import auth2.CodeProvider
import io.reactivex.Completable as b_2

interface PhoneCodeProviderHandler {
    fun startPhoneCode(phoneCodeProvider: CodeProvider): b_2
}
