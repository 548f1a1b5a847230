/*
 * Contract that emits the company's user statistics.
 */
package app.company2

import app.company3.UserStatsData
import io.reactivex.Observable as r_2

interface GetUserStatsContract {
    fun execute(): r_2<UserStatsData>
}
