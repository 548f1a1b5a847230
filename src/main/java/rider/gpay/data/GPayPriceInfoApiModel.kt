/*
 * Gson model of a price, its formatted text and its currency code, mapped field for field to
 * GPayPriceInfo.
 */
package rider.gpay.data

import com.cydaza.rider.domain.gpay.GPayPriceInfo
import com.google.gson.annotations.SerializedName

data class GPayPriceInfoApiModel(
    @SerializedName("price") var price: Int,
    @SerializedName("price_formatted") var priceFormated: String,
    @SerializedName("currency_code") var currencyCode: String
) {
    fun toDomain(): GPayPriceInfo = GPayPriceInfo(price, priceFormated, currencyCode)
}
