/*
 * Paginated adapter for journey entries that passes page-load requests to onLoadPage and gives
 * each row a stable id.
 */
package app.belberex

import androidx.recyclerview.widget.RecyclerView
import app.injector.JourneyEntry
import paging.PaginatedAdapter
import app.recycler.DelegationAdapterBuilder

class BelbeRexAdapter(rendererBuilder: DelegationAdapterBuilder<JourneyEntry>, collection: List<JourneyEntry>,
                          onLoadPage: (page: Int) -> Unit) :
        PaginatedAdapter<JourneyEntry>(rendererBuilder, collection, onLoadPage) {

    init {
        super.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Positions past the end yield NO_ID; entries sharing a journeyId share an id.
        return items.getOrNull(position)?.journeyId?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }
}
