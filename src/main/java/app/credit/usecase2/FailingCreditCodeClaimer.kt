package app.credit.usecase2

import com.cydaza.rider.domain.payment.credit.ClaimCreditCodeException
import io.reactivex.Completable

// Claiming is not implemented: waits a second and then always fails.
class FailingCreditCodeClaimer(private val creditResource: CreditResource) : CreditCodeClaimer {
    override fun claimCode(code: String): Completable {
        return Completable.fromCallable {
            val seconds: Long = 1

            // This blocks the subscribing thread for one second before the error.
            Thread.sleep(seconds * 1000)
            // Only the message text is kept, so subscribers receive IllegalStateException, not
            // ClaimCreditCodeException.
            throw IllegalStateException(ClaimCreditCodeException("There was an error claiming your code").toString())
        }
    }
}
