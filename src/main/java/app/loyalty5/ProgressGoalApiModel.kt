/*
 * Pairs a level name with the integer goal set for that level.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class ProgressGoalApiModel(
    @SerializedName("level") val level: String,
    @SerializedName("goal") val goal: Int
)
