/*
 * Supplies the user's profile as an Observable of DomainUserProfile values.
 */
package password

import com.cydaza.rider.domain.profile.DomainUserProfile
import io.reactivex.Observable as r_2

interface UserProfileSource {
    fun getUserProfile(): r_2<DomainUserProfile>
}
