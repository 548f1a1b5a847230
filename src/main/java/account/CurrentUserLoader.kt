/*
 * Reads the current user synchronously from UserRepository or fetches a fresh one, writing each
 * fetched user into AppUserManager before passing it downstream.
 */
package account

import app.user3.AppUserManager
import app.user3.UserRepository
import com.cydaza.rider.domain.user.DomainUser
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class CurrentUserLoader(
    private val threadScheduler: SchedulerProvider2,
    private val appUserResource: AppUserManager,
    private val userResource: UserRepository
) : CurrentUserRepository {

    override fun getCurrentUser(): DomainUser = userResource.getCurrentUserFiltered()

    @Deprecated("Deprecated")
    override fun fetchUser(): r_2<DomainUser> =
        fetchAndSaveUser().applySchedulersObservable(threadScheduler)

    /**
     * Unscheduled variant: the save runs on whichever thread emits, once for each emitted user.
     */
    fun fetchAndSaveUser(): r_2<DomainUser> = userResource.fetchUser().doOnNext { saveUser(it) }

    private fun saveUser(user: DomainUser) = appUserResource.updateUser(user)
}
