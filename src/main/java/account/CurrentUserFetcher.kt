/*
 * Fetches the user from UserRepository and applies threadScheduler to the stream; unlike
 * CurrentUserLoader, nothing is written to AppUserManager.
 */
package account

import app.user3.UserRepository
import com.cydaza.rider.domain.user.DomainUser
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class CurrentUserFetcher(
    private val userResource: UserRepository,
    private val threadScheduler: SchedulerProvider2
) : CurrentUserProvider {
    override fun execute(): r_2<DomainUser> =
        userResource.fetchUser().applySchedulersObservable(threadScheduler)
}
