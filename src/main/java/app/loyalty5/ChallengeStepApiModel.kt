/*
 * Holds one challenge step decoded by Gson and maps it onto the domain ChallengeStep, passing
 * title, description and completed in that order.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.ChallengeStep
import com.google.gson.annotations.SerializedName

class ChallengeStepApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("completed") val completed: Boolean
) {
    fun toChallengeStep(): ChallengeStep {
        return ChallengeStep(title, description, completed)
    }
}
