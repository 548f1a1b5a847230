/*
 * Declares the remote source of a journey's public driver profile.
 */
package app.driverprofile

import com.cydaza.rider.domain.driverprofile.PublicDriverProfile
import io.reactivex.Observable

interface PublicDriverProfileApi {
    fun getPublicDriverProfile(journeyId: String): Observable<PublicDriverProfile>
}
