/*
 * Turns the user list and a stored cash marker into whispers for the current user. invoke fetches
 * all users, builds the whispers and applies the schedulers. Each whisper carries the current
 * user, never the listed ones, and the non-null assertions throw when no current user exists.
 */
package app.whisper

import app.cashpayment.CashSingleton
import app.user3.AppUserManager
import com.cydaza.rider.domain.user.DomainUser
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import state2.StateTaker
import io.reactivex.Single as a0_2

class AccountWhisperLoader(
    private val appUserResource: AppUserManager,
    private val userActionLoader: StateTaker,
    private val threadScheduler: SchedulerProvider2,
) : AccountWhisperSource {

    override fun invoke(): a0_2<List<AccountWhisper>> {
        return fetchUsers()
            .map(::buildWhispers)
            .applySchedulersSingle(threadScheduler)
    }

    fun fetchUsers(): a0_2<List<DomainUser>> {
        return appUserResource.observeAllUsers().map { it.toList() }
    }

    fun getCurrentUser(): DomainUser? {
        return appUserResource.getCurrentUser()
    }

    private fun buildWhispers(users: List<DomainUser>): List<AccountWhisper> {
        val whispers = mutableListOf<AccountWhisper>()

        if (userActionLoader.takeState<CashSingleton>(CashSingleton::class) != null) {
            whispers += AccountWhisper(getCurrentUser()!!, WhisperType.CASH_ADDED)
        }

        // Example: with two users and a company current user, the list ends with CORPORATE and
        // never reaches PRIVATE; one user adds neither.
        if (users.size > 1 && getCurrentUser()?.isCompany == true) {
            whispers += AccountWhisper(getCurrentUser()!!, WhisperType.CORPORATE)
            return whispers
        }

        if (users.size > 1) {
            whispers += AccountWhisper(getCurrentUser()!!, WhisperType.PRIVATE)
        }

        return whispers
    }
}
