/*
 * Builds an AccountSummary from the current user plus every stored user, and applies
 * threadScheduler through applySchedulersSingle.
 */
package account

import accounts.AccountSummary
import app.user3.AppUserManager
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import io.reactivex.Single as a0_2

class AccountListLoader(
    private val appUserResource: AppUserManager,
    private val threadScheduler: SchedulerProvider2
) : AccountListProvider {
    // A failing user lookup falls back to an empty account list
    override fun invoke(): a0_2<AccountSummary> =
        appUserResource.observeAllUsers()
            .onErrorReturn { emptyList() }
            .map { AccountSummary.create(appUserResource.getCurrentUser(), it) }
            .applySchedulersSingle(threadScheduler)
}
