package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate
import kotlin.math.max

/**
 * Goals must be ordered by threshold, since each level's range starts at the previous goal.
 */
@DontObfuscate
data class Progress(val description: String, val goals: List<ProgressGoal>, val progress: Int) {
    /**
     * Calculates the equivalent progress percentage for the given [targetLevel] and [progress] value
     */
    fun getProgressPercentageForLevelAndProgress(targetLevel: LoyaltyLevel, progress: Int): Float {
        return if (goals.isEmpty()) {
            0.0f
        } else {
            // finds the goal index of the target level, falling back to the first goal
            val goalIndex = goals.indexOfFirst { it.level == targetLevel }.let {
                if (it == -1) 0 else it
            }
            // gets the goal for the current target level
            val goal = goals[goalIndex].goal
            // gets the previous level's goal value
            val lowerGoal = if (goalIndex > 0) goals[goalIndex - 1].goal else 0

            // determines the maxProgress metric
            val maxProgress = if (goal == lowerGoal)
                lowerGoal
            else
                goal - lowerGoal

            // determines the current progress metric
            val currentProgress = if (progress > goal)
                maxProgress
            else
                max(0, progress - lowerGoal)

            // Avoids dividing by zero; a zero first goal counts as complete.
            if (maxProgress == 0) {
                100f
            } else {
                // Goals 100 and 300, progress 200 at the second level: 100 * 100 / 200 = 50%.
                currentProgress * 100f / maxProgress
            }
        }
    }
}
