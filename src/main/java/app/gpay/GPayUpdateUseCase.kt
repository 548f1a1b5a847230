/*
 * Contract that syncs GPay state for a user, emitting a GPayUpdateResult.
 */
package app.gpay

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable

interface GPayUpdateUseCase {
  fun updateGPay(user: DomainUser): Observable<GPayUpdateResult>
}
