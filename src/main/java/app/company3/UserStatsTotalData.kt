/*
 * Holds the current, active and pending user counts, plus a shorter alias.
 */
package app.company3

data class MyCompanyUserStatsTotalData(
    val current: Int,
    val active: Int,
    val pending: Int,
)

typealias UserStatsTotalData = MyCompanyUserStatsTotalData
