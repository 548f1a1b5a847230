/*
 * Unpacks the request and forwards it: the rider phone becomes from, the driver phone becomes to,
 * and nothing else is added.
 */
package phonemask

import io.reactivex.Observable
import phonemasking.PhoneMask

class PhoneMaskUseCaseImpl(private val phoneMaskResource: PhoneMaskResource) : PhoneMaskUseCase {
    override fun execute(request: PhoneMaskRequest): Observable<PhoneMask> =
        phoneMaskResource.maskPhoneNumber(request.riderPhone, request.driverPhone)
}
