/*
 * Emits the PENDING user count only for company users whose role is "admin_general"; all others
 * get 0, and CompanyResource is not called.
 */
package app.company2

import app.company3.UserState
import app.user3.UserRepository
import io.reactivex.Observable as r_2

class PendingUsersCountAction(
    private val resource: CompanyResource,
    private val userResource: UserRepository
): PendingUsersCountContract {

    override fun execute(): r_2<Int> {
        // The user is read when execute runs, not on subscription.
        val userInfo = userResource.getCurrentUserFiltered()
        return if (userInfo.isCompany && userInfo.companyRole == "admin_general") {
            resource.getPendingUsersCount(UserState.PENDING)
        } else {
            r_2.just(0)
        }
    }

    companion object
}
