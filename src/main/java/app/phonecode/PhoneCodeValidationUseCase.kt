/*
 * Contract for validating a phone code step, where both the provider and the step may be null.
 */
package app.phonecode

import auth2.AuthenticationStep
import auth2.CodeProvider
import io.reactivex.Completable as b_2

interface PhoneCodeValidationUseCase {
    fun validate(codeProvider: CodeProvider?, step: AuthenticationStep?): b_2
}
