package app.phonecode

import auth2.CodeProvider
import phone.verification.PhoneVerificationService
import io.reactivex.Completable as b_2

class PhoneCodeRequestRepository(private val dataSource: PhoneVerificationService) : PhoneCodeRequestUseCase {
    /**
     * Provider and number are forwarded unchecked, and the service's result is returned as it is.
     */
    override fun requestCode(provider: CodeProvider, phoneNumber: String): b_2 =
        dataSource
            .sendVerificationCode(provider, phoneNumber)
}
