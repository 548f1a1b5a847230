package documents

import app.documents.verification.Document
import app.documents.verification.Document2.DocumentStatus
import com.google.gson.annotations.SerializedName
import document.DocumentType

data class DocumentApiModel(
    @SerializedName("id") private val id: String,
    @SerializedName("title") private val title: String,
    @SerializedName("subtitle") private val subtitle: String,
    @SerializedName("state") private val state: String
) {

    // Unknown states fall back to REJECTED; unknown document types are dropped.
    fun toDocument(): Document? {
        // Both lookups compare the raw strings exactly, so an id or state with different casing
        // finds no match and takes the fallback path.
        val type = DocumentType.values().find { it.rawValue == id }
        val status = DocumentStatus.values().find { it.rawValue == state }
        // A missing type returns null whatever the state is, so an entry with an unknown id is
        // dropped even when its state is valid.
        return type?.let {
            Document(
                type = it,
                title = title,
                subtitle = subtitle,
                state = status ?: DocumentStatus.REJECTED
            )
        }
    }
}
