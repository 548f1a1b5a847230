/*
 * Single-method contract that supplies the analytics loyalty level as a Single and can be
 * implemented with a lambda.
 */
package app.loyalty3

import app.analytics.loyalty.AnalyticsLevel
import io.reactivex.Single as a0_2

fun interface LoyaltyLevelSource {
    fun execute(): a0_2<AnalyticsLevel>
}
