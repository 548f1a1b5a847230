/*
 * Renders the placeholder item by inflating the loading layout. It keeps the binding but binds no
 * data.
 */
package app.tordatro.selectdocumentkind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseViewLifecycle
import app.binding.SupportedDocumentsLoadingItemBinding

class SelectDocumentKindViewHolder : BaseViewLifecycle<SelectDocumentKindUiModel.PlaceholderItem>() {

    private lateinit var binding: SupportedDocumentsLoadingItemBinding

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Passes false so the RecyclerView attaches the view itself.
        binding = SupportedDocumentsLoadingItemBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
