/*
 * Sends the pair of numbers to the masking API and emits the reply as a PhoneMask.
 */
package phonemask

import com.cydaza.rider.data.phonemask.PhoneMaskApiDefinition
import io.reactivex.Observable
import phonemasking.PhoneMask
import phonemask.PhoneMaskRepository

class PhoneMaskRepositoryImpl(
    private val apiDefinition: PhoneMaskApiDefinition
) : PhoneMaskRepository {

    /**
     * If the response's model is not a PhoneMaskApiModel, the stream fails with a
     * ClassCastException, because no error mapping is applied here.
     */
    override fun maskPhoneNumber(from: String, to: String): Observable<PhoneMask> =
        apiDefinition.maskPhoneNumber(PhoneMaskFromToApiRequest(from, to))
            .map { it.model as PhoneMaskApiModel}
            .map { it.toPhoneMaskModel() }
}
