/*
 * Groups optional user totals with optional invite and external users URLs.
 */
package app.company3

data class MyCompanyUserStatsData(
    val totals: MyCompanyUserStatsTotalData?,
    val inviteUsersUrl: String?,
    val externalUsersUrl: String?,
)

typealias UserStatsData = MyCompanyUserStatsData
