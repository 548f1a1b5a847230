/*
 * Shows country selection items in a list with stable ids, so rows keep their identity when the
 * whole list is replaced.
 */
package app.documentvalidation2

import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter

class CountryListAdapter(
    rendererBuilder: DelegationAdapterBuilder<SelectCountryItem>
) : RendererListAdapter<SelectCountryItem>(rendererBuilder) {

    init {
        setHasStableIds(true)
    }

    /**
     * A country row's id is the hash of its code. Any other row, such as a loading placeholder,
     * gets Long.MIN_VALUE plus its position, so position 3 gives Long.MIN_VALUE + 3.
     */
    override fun getItemId(position: Int): Long =
        (items[position] as? SelectCountryItem.CountryItem)
            ?.supportedDocumentCountry
            ?.code
            ?.hashCode()
            ?.toLong()
            ?: (Long.MIN_VALUE + position)
}
