/*
 * Maps a deserialized popup description into the domain PopupDisplay. It copies the text, image
 * and destination flag, and rebuilds the action URL with only the parameters that carry values.
 */
package api.models

import app.util.isNotNull
import com.cydaza.rider.domain.refinements.PopupDisplay
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrl
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrlParameter
import com.google.gson.annotations.SerializedName

data class PopupDisplayApiModel(
  @SerializedName("title") private val title: String,
  @SerializedName("description") private val description: String,
  @SerializedName("action_text") private val actionText: String,
  @SerializedName("disclaimer") private val disclaimerText: String,
  @SerializedName("requires_destination") private val requiresDestination: Boolean,
  @SerializedName("background_url") private val backgroundImageUrl: String,
  @SerializedName("action_url") private val actionUrl: ActionUrlApiModel
) {

  /**
   * Entries whose values fail isNotNull are dropped, and each remaining name and value becomes one
   * PopupDisplayActionUrlParameter. If none survive, the URL gets an empty parameter list.
   */
  fun toPopupDisplay(): PopupDisplay {
    // Save non null parameters
    val parameters = actionUrl.parameters()
      .filterValues { it.isNotNull() }
      .map { (name, value) -> PopupDisplayActionUrlParameter.create(name, value!!) }
    val url = PopupDisplayActionUrl(actionUrl.url(), parameters)
    return PopupDisplay(title, description, actionText, disclaimerText, requiresDestination, backgroundImageUrl, url)
  }
}
