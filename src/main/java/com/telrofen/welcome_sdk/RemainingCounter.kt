/*
 * Returns a pair of (remaining, current), where remaining is total minus the list size; for
 * example, a total of 5 with 3 items gives (2, 3).
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

import kotlin.Pair

internal class RemainingCounter(private val total: Int) : (List<DelayedOnboardingEntity>) -> Pair<Int, Int> {

    override fun invoke(items: List<DelayedOnboardingEntity>): Pair<Int, Int> {
        val current = items.size
        val remaining = total - current
        return Pair(remaining, current)
    }
}
