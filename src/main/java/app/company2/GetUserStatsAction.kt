/*
 * Returns the company's user statistics; in NotifyingCompanyResource, subscribing to them also
 * stores the pending total.
 */
package app.company2

import app.company3.UserStatsData
import io.reactivex.Observable as r_2

class GetUserStatsAction(
    private val resource: CompanyResource
) : GetUserStatsContract {

    override fun execute(): r_2<UserStatsData> {
        return resource.getMyCompanyUserStats()
    }
}
