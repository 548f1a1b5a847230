/*
 * Reports, as a stream, whether a given configuration allows payment.
 */
package gpay2

import io.reactivex.Observable

interface GPayAvailabilityChecker {
    fun isReadyToPay(gPayConfig: GPayConfig): Observable<Boolean>
}
