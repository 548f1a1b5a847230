package documents

import com.cydaza.mibenix.data.documents.DocumentStateApiDefinition
import app.documents.verification.DocumentStateApi
import app.documents.verification.DocumentsState
import io.reactivex.Observable as r_2

class DocumentStateRepository(private val api: DocumentStateApiDefinition) : DocumentStateApi {

    /**
     * The key goes through unchanged, and only the response model is mapped.
     */
    override fun fetchState(key: String): r_2<DocumentsState> {
        return api.fetchState(key)
            .map { it.model.toDomain() }
    }
}
