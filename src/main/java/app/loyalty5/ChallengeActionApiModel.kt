/*
 * Holds one challenge action decoded by Gson and converts it into the domain ChallengeAction.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.ChallengeAction
import com.google.gson.annotations.SerializedName

class ChallengeActionApiModel(
    @SerializedName("id") val actionId: String,
    @SerializedName("label") val label: String,
    @SerializedName("subclass") val subclass: String,
    @SerializedName("deeplink") val deeplink: String
) {
    /**
     * Arguments are passed by position, so their order must match ChallengeAction's constructor;
     * the id key ends up in actionId.
     */
    fun toChallengeAction(): ChallengeAction {
        return ChallengeAction(
            actionId,
            label,
            subclass,
            deeplink
        )
    }
}
