/*
 * Gson body for an ad impression, written under snake_case keys; the journey id may be null.
 */
package app.advertisement

import com.google.gson.annotations.SerializedName

data class AdvertisementImpressionApiModel(
    @SerializedName("campaign_id") private val campaignId: String,
    @SerializedName("screen") private val screen: String,
    @SerializedName("creative_id") private val creativeId: String,
    @SerializedName("journey_id") private val journeyId: String?
)
