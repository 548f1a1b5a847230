/*
 * Adapter for tag renderers whose stable ids come from each tag's key.
 */
package app.taglist

import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter

class TagListAdapter(rendererBuilder: DelegationAdapterBuilder<UITagModel>) :
    RendererListAdapter<UITagModel>(rendererBuilder) {
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // A null item gives id 0, and keys with equal hashes share an id.
        return items[position]?.key.hashCode().toLong()
    }
}
