/*
 * Carries a discount's source name and token from JSON. Only the token decides the category, and
 * the name is never read here.
 */
package app.discounts

import com.google.gson.annotations.SerializedName
import discounts.DiscountType

internal class DiscountSourceDto {
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("token")
    private var token: String? = null

    /**
     * Maps the source token to its discount category.
     */
    fun category(): DiscountType =
            if (token == DISCOUNT_TYPE_LOYALTY) DiscountType.LOYALTY else DiscountType.UNKNOWN

    private companion object {
        /**
         * Needs an exact, case-sensitive match. Any other token, or none, yields UNKNOWN.
         */
        const val DISCOUNT_TYPE_LOYALTY = "loyalty-programs"
    }
}
