package app.error.model

import com.google.gson.annotations.SerializedName

/**
 * The product an action-required error refers to, read from the error's extra info; null when
 * the payload names none.
 */
class ProductInfo : AssetMatcher {

    @SerializedName("product_id")
    var productId: String? = null
}
