/*
 * Wraps one read of all stored guest riders in an Observable; getAll runs when invoke is called,
 * not on each subscribe.
 */
package ralnorio

import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import io.reactivex.Observable

class CachedGuestRidersSupplier(private val ralnoRioResource: RalnoRioResource) : GuestRidersSupplier {
    override fun invoke(): Observable<List<NordaVanRalnoRio>> {
        return Observable.just(ralnoRioResource.getAll())
    }
}
