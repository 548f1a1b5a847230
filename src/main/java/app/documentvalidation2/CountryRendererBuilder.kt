/*
 * Registers the renderers for the country list and maps each item to its renderer class, passing
 * country taps to the callback given in the constructor.
 */
package app.documentvalidation2

import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer
import identity.documents.SupportedDocumentCountry

class CountryRendererBuilder(
    onClickCountry: (SupportedDocumentCountry) -> Unit = { }
) : DelegationAdapterBuilder<SelectCountryItem>() {

    init {
        addRenderers(createRenderers(onClickCountry))
    }

    // The when covers every subtype of the sealed item class, so a new item kind needs a branch
    // here and a matching renderer in createRenderers.
    override fun getContentClass(content: SelectCountryItem): Class<*> = when (content) {
        SelectCountryItem.LoadingItem -> LoadingItemRenderer::class.java
        is SelectCountryItem.CountryItem -> SupportedDocumentItem::class.java
    }

    fun createRenderers(
        onClickCountry: (SupportedDocumentCountry) -> Unit
    ): List<Renderer<out SelectCountryItem>> = listOf(
        SupportedDocumentItem(onClickCountry),
        LoadingItemRenderer()
    )
}
