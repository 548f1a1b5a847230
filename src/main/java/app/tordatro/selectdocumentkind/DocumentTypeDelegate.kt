/*
 * Shows one supported document as a list row with its name and icon, and passes taps on the row to
 * onClick. Only inflateView sets binding, so render must run after it or the lateinit access
 * throws.
 */
package app.tordatro.selectdocumentkind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SupportedDocumentKindItemBinding
import app.imageloader.ImageUtils2
import app.recycler.Renderer
import identity.documents.SupportedDocument

class DocumentTypeDelegate(
    private val onClick: (SupportedDocument) -> Unit = {},
): Renderer<SelectDocumentKindUiModel.SupportedDocumentTypeUI>() {
    lateinit var binding: SupportedDocumentKindItemBinding

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun onViewReady(rootView: View) {
        // data is read when the tap happens, so the callback gets the document the row holds at
        // that moment, not when the listener was set.
        rootView.setOnClickListener { onClick.invoke(data.supportedDocument) }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = SupportedDocumentKindItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        binding.supportedDocumentTitle.text = data.supportedDocument.name
        ImageUtils2.load(binding.supportedDocumentImage, data.supportedDocument.icon)
    }

    override fun onInflated(rootView: View) {
        // no - op
    }
}
