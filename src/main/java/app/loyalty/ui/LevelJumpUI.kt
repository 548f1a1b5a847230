/*
 * Display values for progress toward a loyalty level: the goal, its text, and bar and medal
 * progress.
 */
package app.loyalty.ui

import app.loyalty.benefits.BenefitLevel

data class LevelJumpUI(
    val loyaltyLevel: BenefitLevel,
    val goal: Int,
    val goalText: String,
    val progressBarCurrent: Float,
    val progressBarTarget: Float,
    val medalProgressCurrent: Float,
    val medalProgressTarget: Float
)
