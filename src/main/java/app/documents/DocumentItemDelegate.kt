/*
 * Renders the placeholder row for DocumentItem.EmptyDocumentItem by inflating the loading item
 * layout and keeping its binding; DocumentItemsAdapter picks this class for empty items.
 */
package app.documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseViewLifecycle
import app.binding.DocumentLoadingItemBinding

class DocumentItemDelegate : BaseViewLifecycle<DocumentItem.EmptyDocumentItem>() {
	
	private lateinit var binding: DocumentLoadingItemBinding
	
	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any = super.clone()
	
	override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
		binding = DocumentLoadingItemBinding.inflate(inflater, parent, false)
		return binding.root
	}
}
