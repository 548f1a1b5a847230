/*
 * Pairs a description with the list of awarded actions that Gson decodes from the actions key.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class AwardedActionsApiModel(
    @SerializedName("description") val description: String,
    @SerializedName("actions") val actions: List<AwardedActionApiModel>
)
