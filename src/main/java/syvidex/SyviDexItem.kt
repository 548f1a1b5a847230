/*
 * Safety section list entries: a content item with either direct text and an icon URL or resource
 * IDs, or a loading placeholder.
 */
package syvidex

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import safety4.SyviDexItemStyle

sealed class SyviDexItem(val id: String) {
    data class Item(
        val itemId: String,
        val title: String? = null,
        val subtitle: String? = null,
        val iconUrl: String? = null,
        @param:StringRes val titleResId: Int = -1,
        @param:StringRes val subtitleResId: Int = -1,
        @param:DrawableRes val icon: Int = -1,
        val syviDexItemStyle: SyviDexItemStyle
    ) : SyviDexItem(itemId)
    /**
     * Every Loading placeholder shares the id "loading".
     */
    data object Loading: SyviDexItem("loading")
}
