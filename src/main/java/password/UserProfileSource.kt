package password

import com.cydaza.rider.domain.profile.DomainUserProfile
import wl0.r_2

interface UserProfileSource {
    /**
     * Profile stream; completion and error depend on the source.
     */
    fun getUserProfile(): r_2<DomainUserProfile>
}
