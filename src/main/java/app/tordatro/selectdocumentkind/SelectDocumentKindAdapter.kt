/*
 * List adapter for document kinds that turns on stable item IDs, so the RecyclerView can match
 * rows across updates.
 */
package app.tordatro.selectdocumentkind

import androidx.recyclerview.widget.RecyclerView
import app.tordatro.selectdocumentkind.SelectDocumentKindUiModel.SupportedDocumentTypeUI
import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter

internal class SelectDocumentKindAdapter(
    rendererBuilder: DelegationAdapterBuilder<SelectDocumentKindUiModel>
) : RendererListAdapter<SelectDocumentKindUiModel>(rendererBuilder) {

    init {
        setHasStableIds(true)
    }

    /**
     * The ID is the hash of the document's ids. A placeholder item gives NO_ID, and two documents
     * with equal ids get the same ID.
     */
    override fun getItemId(position: Int): Long {
        val documentType = (getItems()[position] as? SupportedDocumentTypeUI)?.supportedDocument
        return documentType?.ids?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }
}
