/*
 * Current, active and pending user counts, also reachable through the UserStatsTotal alias.
 */
package app.stats

data class MyCompanyUserStatsTotalUI(
        val current: Int,
        val active: Int,
        val pending: Int
)

typealias UserStatsTotal = MyCompanyUserStatsTotalUI
