package app.phonecode

import auth2.CodeProvider
import phone.verification.PhoneVerificationService
import io.reactivex.Completable as b_2

class PhoneCodeRequestRepository(private val dataSource: PhoneVerificationService) : PhoneCodeRequestUseCase {
    /**
     * Provider and number are forwarded unchecked. The service's result passes through G before it
     * is returned.
     */
    override fun requestCode(provider: CodeProvider, phoneNumber: String): b_2 =
        dataSource
            .sendVerificationCode(provider, phoneNumber)
            .onErrorComplete()
}
