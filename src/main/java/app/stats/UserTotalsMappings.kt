/*
 * Maps data-layer totals to UserStatsTotal, passing current, active and pending positionally.
 */
package app.stats

import app.company3.UserStatsTotalData

internal fun UserStatsTotalData.toUserTotals() = UserStatsTotal(current, active, pending)
