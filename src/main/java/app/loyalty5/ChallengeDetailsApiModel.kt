/*
 * Decodes the detail payload for one challenge and turns it, together with its nested steps and
 * actions, into a domain ChallengeDetails.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import com.google.gson.annotations.SerializedName

class ChallengeDetailsApiModel(
    @SerializedName("image") val image: String,
    @SerializedName("name") val name: String,
    @SerializedName("conversion_label") val conversionLabel: String,
    @SerializedName("completed") val completed: Boolean,
    @SerializedName("steps") val steps: List<ChallengeStepApiModel>,
    @SerializedName("actions") val actions: List<ChallengeActionApiModel>?
) {
    /**
     * The caller supplies the id because this payload has no id field; every other value comes
     * from this object.
     */
    fun toChallengeDetails(id: String): ChallengeDetails {
        val challengeSteps = steps.map { step -> step.toChallengeStep() }
        // A null actions list, as when the key is absent from the JSON, becomes an empty list, so
        // ChallengeDetails always receives a list.
        val challengeActions = actions?.map { action -> action.toChallengeAction() } ?: emptyList()
        return ChallengeDetails(
            id,
            image,
            name,
            conversionLabel,
            completed,
            challengeSteps,
            challengeActions
        )
    }
}
