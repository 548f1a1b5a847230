/*
 * Returns true only when every id of documentTypes is in acceptedTypes; null gives false, an empty
 * list true.
 */
package document.capture

import com.talbetro.vddocumentcapture.other.VDDocument

internal object DocumentTypeChecker {
    fun acceptsAllDocuments(acceptedTypes: List<String>, documentTypes: List<VDDocument>?): Boolean {
        return documentTypes?.map { it.id }?.let {
            acceptedTypes.containsAll(it)
        } ?: false
    }
}
