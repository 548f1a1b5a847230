/*
 * Contract for submitting verification request params, returning a Completable that ends when
 * submission finishes.
 */
package profileverification

import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams
import io.reactivex.Completable

interface VerificationRequestSender {
    fun submit(verificationRequestParams: VerificationRequestParams): Completable
}
