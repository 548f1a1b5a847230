package safety4

import com.cydaza.rider.domain.safety.SyviDexInfoItem

sealed class SyviDexItem(val id: String, val style: SyviDexItemStyle) {

    data object Settings : SyviDexItem(id = "safety_settings", style = SyviDexItemStyle.LIST_ITEM)

    data object Tools : SyviDexItem(id = "safety_tools", style = SyviDexItemStyle.LIST_ITEM)

    /**
     * Construction fails when styleName matches no SyviDexItemStyle, because the style is
     * resolved in the constructor.
     */
    data class DynamicItem(
        val dynamicId: String,
        val styleName: String,
        val syviDexInfoItem: SyviDexInfoItem
    ) : SyviDexItem(id = dynamicId, style = SyviDexItemStyle.fromStyleName(styleName))
}
