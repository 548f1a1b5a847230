package app.discounts

import com.google.gson.annotations.SerializedName

/**
 * The error body the discounts endpoint sends when a voucher can't be claimed.
 */
data class DiscountApiError(
    @SerializedName("detail") val detail: DiscountApiErrorDetail
)

data class DiscountApiErrorDetail(
    @SerializedName("code") val code: String,
    @SerializedName("constraint") val constraint: String
)
