/*
 * Holds one challenge summary decoded by Gson and maps it onto the domain Challenge.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.Challenge
import com.google.gson.annotations.SerializedName

class ChallengeApiModel(
    @SerializedName("id") val challengeId: String,
    @SerializedName("conversion_label") val conversionLabel: String,
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("subtitle_class") val subtitleClass: String
) {
    fun toChallenge(): Challenge {
        // Every argument is a string passed by position, so swapping two would still compile but
        // put values in the wrong Challenge fields.
        return Challenge(challengeId, conversionLabel, image, title, subtitle, subtitleClass)
    }
}
