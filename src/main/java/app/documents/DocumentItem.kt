/*
 * A list row is either a wrapped Document2 or the single empty placeholder.
 */
package app.documents

import app.documents.verification.Document2

sealed class DocumentItem {
    class DocumentContent(val document: Document2) : DocumentItem()
    object EmptyDocumentItem : DocumentItem()
}
