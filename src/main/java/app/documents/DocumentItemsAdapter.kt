/*
 * Builds the document list adapter from two renderers. DocumentItemRenderer draws real documents
 * and receives the add and item click callbacks, while DocumentItemDelegate draws loading
 * placeholders; viewClassFor picks one for each item.
 */
package app.documents

import app.documents.verification.Document
import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer

class DocumentItemsAdapter(
        onAddClick: (Document) -> Unit = {},
        onItemClick: (Document) -> Unit = {}) : DelegationAdapterBuilder<DocumentItem>() {
	
	// This when has no else branch, so it compiles only while its two cases cover every
	// DocumentItem type.
	override fun viewClassFor(content: DocumentItem): Class<*> {
		return when (content) {
			is DocumentItem.DocumentContent -> DocumentItemRenderer::class.java
			is DocumentItem.EmptyDocumentItem -> DocumentItemDelegate::class.java
		}
	}
	
	fun createDelegates(
			onAddClick: (Document) -> Unit,
			onItemClick: (Document) -> Unit): List<Renderer<out DocumentItem>> =
			listOf(
					DocumentItemRenderer(onAddClick, onItemClick),
					DocumentItemDelegate()
			)
	
	init {
		addRenderers(createDelegates(onAddClick, onItemClick))
	}
}
