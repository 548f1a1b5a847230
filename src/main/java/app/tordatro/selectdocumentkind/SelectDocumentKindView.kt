/*
 * Contract the presenter uses to push the list items.
 */
package app.tordatro.selectdocumentkind

import app.ui.base.StatefulView

interface SelectDocumentKindView : StatefulView {

    fun showSupportedDocuments(supportedDocuments: List<SelectDocumentKindUiModel>)
}
