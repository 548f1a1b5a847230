package syvidex

import com.cydaza.rider.R
import safety4.SyviDexItem as SyviDexEntry

/**
 * Fixed entries use string and drawable resources. Dynamic entries take their text and image URL
 * from syviDexInfoItem and keep the -1 resource defaults. In both cases id and style come from
 * the entry.
 */
fun SyviDexEntry.toSyviDexItem(): SyviDexItem {
    return when (this) {
        SyviDexEntry.Settings -> SyviDexItem.Item(
            itemId = id,
            titleResId = R.string.safety_section_screen_item_security_title,
            subtitleResId = R.string.safety_section_screen_item_security_subtitle,
            icon = R.drawable.ic_safety_item_safety_settings,
            syviDexItemStyle = style
        )

        SyviDexEntry.Tools -> SyviDexItem.Item(
            itemId = id,
            titleResId = R.string.safety_section_screen_item_journey_title,
            subtitleResId = R.string.safety_section_screen_item_journey_subtitle,
            icon = R.drawable.ic_safety_item_safety_tools,
            syviDexItemStyle = style
        )

        is SyviDexEntry.DynamicItem -> SyviDexItem.Item(
            itemId = id,
            title = syviDexInfoItem.title,
            subtitle = syviDexInfoItem.subtitle,
            iconUrl = syviDexInfoItem.image,
            syviDexItemStyle = style
        )
    }
}
