/*
 * Each test reads a bar percentage from Progress.getProgressPercentageForLevelAndProgress on a
 * fixed ladder of goals (bronze 100, silver 300, gold 600), or on a copy with fewer goals. Results
 * are compared with zero tolerance, so the method must return exact float percentages.
 */
package com.cydaza.rider.domain.loyalty.model

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 32 (loyalty club): how full each level's bar is on the club's current-level screen (loyalty/mapping's
 * toProgressSection reads Progress.getProgressPercentageForLevelAndProgress for each goal): a level's range runs from
 * the previous level's goal to its own.
 */
class LoyaltyProgressTest {

    private val progress = Progress("Rides this year", listOf(ProgressGoal(LoyaltyLevel.BRONZE, 100),
        ProgressGoal(LoyaltyLevel.SILVER, 300), ProgressGoal(LoyaltyLevel.GOLD, 600)), 0)

    private fun percentage(level: LoyaltyLevel, points: Int, of: Progress = progress) =
        of.getProgressPercentageForLevelAndProgress(level, points)

    @Test
    fun aLevelsBarStartsAtThePreviousGoal() {
        // Silver runs from 100 to 300, so 200 points is (200 - 100) / 200 = 50%; gold runs from
        // 300 to 600, so 330 is 30 / 300 = 10%.
        assertEquals(50f, percentage(LoyaltyLevel.SILVER, 200), 0f)
        assertEquals(10f, percentage(LoyaltyLevel.GOLD, 330), 0f)
    }

    @Test
    fun theFirstLevelStartsAtZero() {
        // Bronze has no previous goal, so 25 of 100 is 25%.
        assertEquals(25f, percentage(LoyaltyLevel.BRONZE, 25), 0f)
    }

    @Test
    fun progressPastTheGoalFillsTheBar() {
        assertEquals(100f, percentage(LoyaltyLevel.SILVER, 450), 0f)
    }

    @Test
    fun progressBelowThePreviousGoalLeavesTheBarEmpty() {
        assertEquals(0f, percentage(LoyaltyLevel.GOLD, 120), 0f)
    }

    @Test
    fun aLevelWithNoGoalIsReadAgainstTheFirstGoal() {
        val withoutGold = progress.copy(goals = progress.goals.take(2))

        // With gold missing, 40 points is read against bronze's 0 to 100 range, giving 40%.
        assertEquals(40f, percentage(LoyaltyLevel.GOLD, 40, withoutGold), 0f)
    }

    @Test
    fun noGoalsGiveAnEmptyBarAndAZeroGoalAFullOne() {
        assertEquals(0f, percentage(LoyaltyLevel.BRONZE, 50, progress.copy(goals = emptyList())), 0f)
        val zeroGoal = progress.copy(goals = listOf(ProgressGoal(LoyaltyLevel.BRONZE, 0)))
        // A zero goal with zero points reads as a full bar rather than a division by zero.
        assertEquals(100f, percentage(LoyaltyLevel.BRONZE, 0, zeroGoal), 0f)
    }
}
