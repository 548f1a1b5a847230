/*
 * Gson model of one country in the supported-documents response, with its code, icon, name and
 * nested documents.
 */
package app.documents.validation

import com.google.gson.annotations.SerializedName

data class SupportedDocumentCountryApiModel(
    @SerializedName("code") val code: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("documents") val documents: List<SupportedDocumentApiModel>
)
