/*
 * Holds one supported document as Gson reads it from the ids, icon and name fields, and copies
 * them unchanged into SupportedDocument.
 */
package app.documents.validation

import com.google.gson.annotations.SerializedName
import identity.documents.SupportedDocument

data class SupportedDocumentApiModel(
    @SerializedName("ids") private val ids: List<String>,
    @SerializedName("icon") private val icon: String,
    @SerializedName("name") private val name: String
) {
    fun toDomain() = SupportedDocument(
        ids = ids,
        icon = icon,
        name = name
    )
}
