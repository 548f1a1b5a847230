/*
 * Contract for asking that a code be sent to a phone number through the given provider.
 */
package app.phonecode

import auth2.CodeProvider
import io.reactivex.Completable as b_2

interface PhoneCodeRequestUseCase {
    fun requestCode(provider: CodeProvider, phoneNumber: String): b_2
}
