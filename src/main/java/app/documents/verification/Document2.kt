/*
 * Holds one verification document's type, title, subtitle and status, and compares documents by
 * value so that lists of them can be checked for equality.
 */
package app.documents.verification

import document.DocumentType2

class Document2(
    val type: DocumentType2,
    val title: String,
    val subtitle: String,
    val state: DocumentStatus
) {
    enum class DocumentStatus(val rawValue: String) {
        PENDING("pending"),
        VALIDATING("validating"),
        VALIDATED("validated"),
        REJECTED("rejected"),
        ABOUT_TO_EXPIRE("about_to_expire"),
        EXPIRED("expired");

        companion object
    }

    /**
     * Two documents are equal only when all four fields match. List equality in DocumentsState and
     * distinct() in VerificationStatusProvider depend on this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document2) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Combines the same four fields with the usual multiply-by-31 scheme, so equal documents get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "Document(type=$type, title=$title, subtitle=$subtitle, state=$state)"
    }
}
