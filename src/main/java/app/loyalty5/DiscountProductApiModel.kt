/*
 * Pairs an optional discount id with an optional product id, under the JSON names shown.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

class DiscountProductApiModel(
    @SerializedName("discount_id")
    private val discountId: String? = null,
    @SerializedName("product_id")
    private val productId: String? = null
)
