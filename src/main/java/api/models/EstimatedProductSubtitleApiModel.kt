package api.models

import com.cydaza.rider.domain.estimate.EstimatedProductSubtitle
import com.cydaza.rider.domain.estimate.TextWithHighlight
import com.google.gson.annotations.SerializedName

/**
 * The product's subtitle while it is selected and while it is not, each with its highlighted part.
 */
data class EstimatedProductSubtitleApiModel(
    @SerializedName("selected") private val selected: TextWithHighlightApiModel,
    @SerializedName("unselected") private val unselected: TextWithHighlightApiModel
) {
    fun toEstimatedProductSubtitle() = EstimatedProductSubtitle(
        selected.toTextWithHighlight(),
        unselected.toTextWithHighlight()
    )

    data class TextWithHighlightApiModel(
        @SerializedName("highlight") private val highlight: String?,
        @SerializedName("text") private val text: String
    ) {
        fun toTextWithHighlight() = TextWithHighlight(highlight, text)
    }
}
