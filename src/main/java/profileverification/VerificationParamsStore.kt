/*
 * Keeps verification request params in a reactive cache: saveParams puts the object and drops the
 * put's result, and getParams looks it up under a fixed key.
 */
package profileverification

import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams
import app.cache.ReactiveCache
import app.rxutil.toCompletable
import io.reactivex.Completable

class VerificationParamsStore(
        private val repository: ReactiveCache<String, VerificationRequestParams>
) : VerificationParamsRepository {

    companion object {
        private const val KEY_PROFILE_VERIFICATION_REQUEST_PARAMS = "profile_verification_request_params"
    }

    override fun saveParams(verificationRequestParams: VerificationRequestParams): Completable {
        // Only completion or error reaches the caller; the put's own value is discarded.
        return repository.putRx(verificationRequestParams).toCompletable()
    }

    override fun getParams(): VerificationRequestParams? {
        // Returns whatever the cache holds for the fixed key, possibly null.
        return repository.getByKey(KEY_PROFILE_VERIFICATION_REQUEST_PARAMS)
    }
}
