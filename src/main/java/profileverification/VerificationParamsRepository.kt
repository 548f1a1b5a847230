/*
 * Contract for storing verification request params and reading back the saved set, which may be
 * null.
 */
package profileverification

import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams
import io.reactivex.Completable

interface VerificationParamsRepository {
    fun saveParams(verificationRequestParams: VerificationRequestParams): Completable
    fun getParams(): VerificationRequestParams?
}
