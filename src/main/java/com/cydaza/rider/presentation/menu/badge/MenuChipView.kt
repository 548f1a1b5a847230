/*
 * Wraps a layout of chips in a single badge, rebuilding its contents on every call to
 * withBadgeItems. Callers pass domain chips, and the view maps each one to a ChipView with spacers
 * between them. getBadgeLevel reduces the whole list to one ChipLevel, and configureBackground
 * turns that level into the container's background.
 */
package com.cydaza.rider.presentation.menu.badge

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cydaza.rider.R
import com.cydaza.rider.domain.menu.MenuChip
import com.cydaza.rider.domain.menu.MenuIcon
import kotlinx.android.synthetic.main.menu_chip.view.*

class MenuChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_chip, this, true)
    }

    private val spacer: View
        get() = View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    resources.getDimension(R.dimen.badge_item_separator_size).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT)
        }

    private fun createChip(chip: MenuChip) = ChipView(context).apply {
        setChip(chip)
    }

    fun withBadgeItems(chips: List<MenuChip>) {
        // Clearing first means each call replaces the previous chips rather than adding to them.
        container.removeAllViews()
        configureBackground(getBadgeLevel(chips))

        chips.forEach { chip ->
            if (chip != chips.first()) {
                container.addView(spacer)
            }
            container.addView(createChip(chip))
        }
    }

    private fun configureBackground(chipLevel: ChipLevel) = when (chipLevel) {
        ChipLevel.INFO -> container.setBackgroundResource(R.drawable.background_chip_info)
        ChipLevel.ACTIVE -> container.setBackgroundResource(R.drawable.background_chip_active)
        ChipLevel.ERROR -> container.setBackgroundResource(R.drawable.background_chip_error)
        ChipLevel.RESERVED -> container.setBackgroundResource(R.drawable.background_chip_loading)
        ChipLevel.NONE -> container.setBackgroundColor(Color.TRANSPARENT)
    }

    // Checks run in order and the first match wins. Errors beat everything else, then Active or
    // ADD_CARD, UNREAD_MESSAGE or BELL icons. For example, [Info, Icon(BELL)] gives ACTIVE, while
    // [Info, Icon of another kind] falls through to RESERVED. An empty list gives NONE, because
    // all() is true on an empty list.
    private fun getBadgeLevel(chips: List<MenuChip>) = when {
        chips.any { it is MenuChip.Error } -> ChipLevel.ERROR
        chips.any { it is MenuChip.Active } -> ChipLevel.ACTIVE
        chips.any { it is MenuChip.Icon && it.icon() == MenuIcon.ADD_CARD } -> ChipLevel.ACTIVE
        chips.any { it is MenuChip.Icon && it.icon() == MenuIcon.UNREAD_MESSAGE } -> ChipLevel.ACTIVE
        chips.any { it is MenuChip.Icon && it.icon() == MenuIcon.BELL } -> ChipLevel.ACTIVE
        chips.all { it is MenuChip.Icon } -> ChipLevel.NONE
        chips.all { it is MenuChip.Info } -> ChipLevel.INFO
        else -> ChipLevel.RESERVED
    }
}
