package app.discounts

import com.google.gson.annotations.SerializedName

/**
 * The voucher code sent when claiming a discount.
 */
data class DiscountVoucher(
    @SerializedName("code") val code: String
)
