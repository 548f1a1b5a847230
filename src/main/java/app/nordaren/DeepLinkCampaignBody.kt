/*
 * Gson request body that holds a URL under the JSON key deep_link.
 */
package app.nordaren

import com.google.gson.annotations.SerializedName

class DeepLinkCampaignBody(@SerializedName("deep_link") private val url: String?)
