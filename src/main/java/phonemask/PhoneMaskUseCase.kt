package phonemask

import io.reactivex.Observable
import phonemasking.PhoneMask

/**
 * Gets a masked number that connects the rider's phone to the driver's.
 */
interface PhoneMaskUseCase {
    fun execute(request: PhoneMaskRequest): Observable<PhoneMask>
}
