package phonemask

import io.reactivex.Observable
import phonemasking.PhoneMask

/**
 * Asks the server for a masked number between two phones.
 */
class PhoneMaskResource(private val phoneMaskRepository: PhoneMaskRepository) {
    fun maskPhoneNumber(from: String, to: String): Observable<PhoneMask> =
        phoneMaskRepository.maskPhoneNumber(from, to)
}
