/*
 * Builds a UserContext stream from the profile manager, clearing its cache first when forced, and
 * stores each received user in the user repository as a side effect.
 */
package app.chatroom

import app.user3.UserRepository
import com.cydaza.rider.domain.profile.DomainUserProfile
import com.cydaza.rider.domain.profile.UserProfileManager
import password.UserContext
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class UserProfileRepositoryImpl(
    private val profileResource: UserProfileManager,
    private val userResource: UserRepository,
) : UserProfileRepository {

    // When forced, the cached profile is cleared before it is fetched again.
    override fun getUser(forceRefresh: Boolean): r_2<UserContext> =
        if (forceRefresh) {
            profileResource.clearCache()
        } else {
            // An already-completed Completable lets the non-forced path go straight to the fetch;
            // defer delays observeUserProfile until this step finishes.
            b_2.complete()
        }.andThen(r_2.defer { fetchProfile() }).map { it.toUserData() }

    private fun fetchProfile() =
        profileResource.observeUserProfile().map { it.saveUser() }

    /**
     * apply returns the same profile, so storing the user leaves the emitted value unchanged.
     */
    private fun DomainUserProfile.saveUser() = apply { userResource.storeUser(this.user) }

    private fun DomainUserProfile.toUserData() =
        UserContext(user, mobileData, loyaltyPrograms)
}
