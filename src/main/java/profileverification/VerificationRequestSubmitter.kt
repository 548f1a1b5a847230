/*
 * Submits verification request params only by saving them in the params repository, from which the
 * event handler later reads the check and region ids; nothing else is sent here.
 */
package profileverification

import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams
import io.reactivex.Completable

class VerificationRequestSubmitter(
        private val verificationRequestParamsResource: VerificationParamsRepository
) : VerificationRequestSender {

    override fun submit(verificationRequestParams: VerificationRequestParams): Completable {
        return verificationRequestParamsResource.saveParams(verificationRequestParams)
    }
}
