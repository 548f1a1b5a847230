package company

import com.google.gson.annotations.SerializedName

/**
 * The answer of an invoice download: the url the receipt can be fetched from.
 */
data class CompanyActivityModule(
    @SerializedName("url")
    val url: String
) {
    fun toUrl(): String = url
}
