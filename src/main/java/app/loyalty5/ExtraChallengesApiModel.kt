/*
 * Gson shape of a titled group of extra challenges.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class ExtraChallengesApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("challenges") val challenges: List<ChallengeApiModel>
)
