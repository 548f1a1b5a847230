/*
 * Adapter for document rows that computes per-type item ids while leaving stable ids disabled.
 */
package app.documents

import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter

class DocumentsAdapter(rendererBuilder: DelegationAdapterBuilder<DocumentItem>) :
    RendererListAdapter<DocumentItem>(rendererBuilder) {

    init {
        setHasStableIds(false)
    }

    /**
     * Every non-document row returns 0L; documents of the same type return the same id.
     */
    override fun getItemId(position: Int) = items[position].let {
        when (it) {
            is DocumentItem.DocumentContent -> it.document.type?.rawValue.orEmpty().hashCode().toLong()
            else -> 0L
        }
    }
}
