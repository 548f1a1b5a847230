/*
 * Wraps each supported document as a list item, preserving order.
 */
package app.tordatro.selectdocumentkind

import app.tordatro.selectdocumentkind.SelectDocumentKindUiModel.SupportedDocumentTypeUI
import identity.documents.SupportedDocument

internal fun List<SupportedDocument>.toSupportedDocumentItems() = map {
    SupportedDocumentTypeUI(it)
}
