/*
 * Describes one priced product option inside an estimation event. Gson writes each private field
 * under its annotated snake_case key. Instances are built by toEstimations in EstimationMapper.
 */
package app.api

import pricing.api.BreakdownApiModel as PriceBreakdownApiModel
import com.google.gson.annotations.SerializedName

/**
 * The property breakdown is written as price_breakdown, so renaming the Kotlin property leaves the
 * JSON unchanged as long as the annotation stays.
 */
data class EstimationApiModel(
        @SerializedName("availability") private val availability: AvailabilityApiModel?,
        @SerializedName("order") private val order: Int,
        @SerializedName("selected") private val selected: Boolean,
        @SerializedName("has_surge") private val hasSurge: Boolean?,
        @SerializedName("name") private val name: String,
        @SerializedName("popup_display") private val popupDisplay: Boolean,
        @SerializedName("product_id") private val productId: String,
        @SerializedName("total") private val total: Int?,
        @SerializedName("total_formatted") private val totalFormatted: String?,
        @SerializedName("price_breakdown") private val breakdown: List<PriceBreakdownApiModel>
) {
  /**
   * Prints the Kotlin property names, not the JSON keys.
   */
  override fun toString(): String {
    return "EstimationApiModel(availability=$availability, order=$order, selected=$selected, hasSurge=$hasSurge, name=$name, popupDisplay=$popupDisplay, productId=$productId, total=$total, totalFormatted=$totalFormatted, breakdown=$breakdown)"
  }
}
