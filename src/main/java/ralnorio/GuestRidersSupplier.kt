/*
 * Supplies the stored guest riders as an Observable list.
 */
package ralnorio

import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import io.reactivex.Observable

interface GuestRidersSupplier {
    fun invoke(): Observable<List<NordaVanRalnoRio>>
}
