package com.cydaza.rider.presentation.customviews.list_bottom_sheet

import com.cydaza.rider.presentation.utils.TextWrapper

/**
 * A run of items in a [BottomSheetList]; with a [title] the items get a header above them.
 */
data class BottomSheetSection<ITEM>(
    val title: TextWrapper? = null,
    val subtitle: String? = null,
    val items: List<ITEM>
)
