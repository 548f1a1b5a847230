/*
 * Writes the national ID through the user repository, then hands the returned record to the
 * profile manager and emits the user it returns. The whole chain runs on the provider's
 * schedulers.
 */
package account

import app.user3.UserRepository
import com.cydaza.rider.domain.profile.UserProfileManager
import com.cydaza.rider.domain.user.DomainUser
import scheduling.SchedulerProvider
import scheduling.applySchedulers
import io.reactivex.Observable as r_2

class UserByNationalIdRepository(
    private val userResource: UserRepository,
    private val threadScheduler: SchedulerProvider,
    private val profileResource: UserProfileManager
) : NationalIdUserLookup {

    override fun findByNationalId(nationalId: String): r_2<DomainUser> =
        userResource.updateNationalId(nationalId).flatMap {
            profileResource.updateUser(it).map { it.user }
        }.applySchedulers(threadScheduler)
}
