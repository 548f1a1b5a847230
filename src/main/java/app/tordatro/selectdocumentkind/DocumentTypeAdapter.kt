/*
 * Adapter for picking a document kind: it registers two renderers when built and, for each item,
 * returns the class of the renderer that should draw it.
 */
package app.tordatro.selectdocumentkind

import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer
import identity.documents.SupportedDocument

class DocumentTypeAdapter(
    onClickDocumentType: (SupportedDocument) -> Unit = {},
): DelegationAdapterBuilder<SelectDocumentKindUiModel>() {
    init {
        setRenderers(
            buildDelegates(
                onClickDocumentType
            ))
    }

    // Only PlaceholderItem goes to SelectDocumentKindViewHolder; any other model, including
    // subtypes added later, goes to DocumentTypeDelegate, which renders SupportedDocumentTypeUI.
    override fun resolveDelegateClass(content: SelectDocumentKindUiModel): Class<*> = when (content) {
        SelectDocumentKindUiModel.PlaceholderItem -> SelectDocumentKindViewHolder::class.java
        else -> DocumentTypeDelegate::class.java
    }

    private fun buildDelegates(
        onClickDocumentType: (SupportedDocument) -> Unit,
    ): List<Renderer<out SelectDocumentKindUiModel>> {
        return listOf(
            DocumentTypeDelegate(onClickDocumentType),
            SelectDocumentKindViewHolder(),
        )
    }
}
