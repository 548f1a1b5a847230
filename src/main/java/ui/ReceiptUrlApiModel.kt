package ui

import com.google.gson.annotations.SerializedName

/**
 * The API's answer with the url of an invoice receipt.
 */
data class ReceiptUrlApiModel(@SerializedName("url") val url: String)
