/*
 * Contract for getting, reactively, a masked number between two phones.
 */
package phonemask

import io.reactivex.Observable
import phonemasking.PhoneMask

interface PhoneMaskRepository {
    fun maskPhoneNumber(from: String, to: String): Observable<PhoneMask>
}
