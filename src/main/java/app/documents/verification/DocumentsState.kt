/*
 * Groups a documents list with an optional support URL and compares by value. Equality follows
 * list order and each Document2's equals.
 */
package app.documents.verification

class DocumentsState(
    val documents: List<Document2>,
    val supportUrl: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentsState) return false

        if (documents != other.documents) return false
        if (supportUrl != other.supportUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = documents.hashCode()
        // A null supportUrl adds 0 to the hash.
        result = 31 * result + (supportUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocumentsState(documents=$documents, supportUrl=$supportUrl)"
    }
}
