/*
 * Holds a progress description, the level goals that progress is measured against, and an integer
 * progress value.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class ProgressApiModel(
    @SerializedName("description") val description: String,
    @SerializedName("goals") val goals: List<ProgressGoalApiModel>,
    @SerializedName("progress") val progress: Int
)
