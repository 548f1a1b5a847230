/*
 * Declares how a journey's public driver profile is loaded, as an Observable.
 */
package app.driverprofile

import com.cydaza.rider.domain.driverprofile.PublicDriverProfile
import io.reactivex.Observable

interface DriverProfileFetch {
    fun loadDriverProfile(journeyId: String): Observable<PublicDriverProfile>
}
