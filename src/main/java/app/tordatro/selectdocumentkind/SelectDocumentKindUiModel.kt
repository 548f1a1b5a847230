/*
 * Items the document-kind list holds: either a supported document or a loading placeholder.
 */
package app.tordatro.selectdocumentkind

import identity.documents.SupportedDocument

sealed class SelectDocumentKindUiModel {
    data class SupportedDocumentTypeUI(
        val supportedDocument: SupportedDocument
    ) : SelectDocumentKindUiModel()

    object PlaceholderItem : SelectDocumentKindUiModel()
}
