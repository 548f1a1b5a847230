/*
 * Contract for checking whether a phone number is verified and for sending that number a
 * verification code, both through a CodeProvider.
 */
package phone.verification

import auth2.CodeProvider
import io.reactivex.Completable
import io.reactivex.Single

interface PhoneVerificationService {

    fun isPhoneVerified(provider: CodeProvider, phoneNumber: String): Single<Boolean>

    fun sendVerificationCode(provider: CodeProvider, phoneNumber: String): Completable

}
