/*
 * Deserializes text with an optional highlight and converts it to the domain TextWithHighlight,
 * keeping a null highlight null.
 */
package api.models

import com.cydaza.rider.domain.estimate.TextWithHighlight
import com.google.gson.annotations.SerializedName

internal data class TextWithHighlightApiModel(
  @SerializedName("highlight_text") private val highlight: String?,
  @SerializedName("text") private val text: String
) {

  fun toTextWithHighlight() = TextWithHighlight(
    highlight,
    text
  )
}
