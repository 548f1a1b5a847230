/*
 * Wraps a list of campaign ids in a kotlinx-serializable class so the list can be encoded and
 * decoded.
 */
package app.injection6

import kotlinx.serialization.Serializable

@Serializable
data class SendOnceCampaignsStorage(val campaignIds: List<String>)
