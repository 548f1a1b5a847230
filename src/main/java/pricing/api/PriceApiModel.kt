/*
 * Gson model of a price in which only total is non-null; the breakdown lines use
 * BreakdownApiModel, and the discounted and tracking totals arrive as separate integer or
 * formatted fields.
 */
package pricing.api

import com.google.gson.annotations.SerializedName

data class PriceApiModel(
    @SerializedName("breakdown")
    var breakdowns: List<BreakdownApiModel>?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("currency_symbol")
    var currencySymbol: String?,
    @SerializedName("total")
    var total: String,
    @SerializedName("total_for_tracking")
    var totalForTracking: Int?,
    @SerializedName("total_price_with_discount_formatted")
    var totalPriceWithDiscountFormatted: String?,
    @SerializedName("total_price_with_discount")
    var totalPriceWithDiscount: Int?,
    @SerializedName("total_superscripted_part")
    var superscriptedPart: String?
)
