/*
 * The contract a stateful documents screen implements, so callers can set titles, list documents,
 * switch loading, empty and error states, and open the add sheet or camera.
 */
package app.documents

import app.documents.verification.Document2
import app.state2.Action2
import app.ui.base.StatefulView
import document.DocumentType2

interface DocumentsView : StatefulView {
    /**
     * Action naming the document type to add next.
     */
    data class AddNextDocument(val documentType: DocumentType2) : Action2

    fun setTitle(title: String)
    fun setTitleRes(resId: Int?)
    fun setSubtitle(subtitle: String)
    fun showAddSheet()
    fun showDocuments(documentList: List<Document2>)
    fun openCamera()
    fun showLoading()
    fun hideLoader()
    fun showSubtitle(subtitle: String)
    fun showEmptyState()
    fun showErrorState()
    fun hideError()
}
