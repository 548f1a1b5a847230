/*
 * Maps the whole Gson-parsed documents response to DocumentsState by converting each entry and
 * passing the support URL through unchanged, even when it is null.
 */
package documents

import app.documents.verification.Document
import app.documents.verification.DocumentsState
import com.google.gson.annotations.SerializedName

data class DocumentsStateApiModel(
    @SerializedName("document_list") private val documentList: List<DocumentApiModel>,
    @SerializedName("support_url") private val supportUrl: String?
) {

    fun toDomain(): DocumentsState {
        val documents = mutableListOf<Document>()
        // Input order is kept. With three entries, one of them with an unknown id, two documents
        // result.
        documentList.forEach { apiModel ->
            apiModel.toDocument()?.let { documents.add(it) }
        }
        return DocumentsState(documents, supportUrl)
    }
}
