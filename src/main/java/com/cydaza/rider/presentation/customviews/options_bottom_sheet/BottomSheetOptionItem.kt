package com.cydaza.rider.presentation.customviews.options_bottom_sheet

import com.cydaza.rider.presentation.utils.TextWrapper

/**
 * One option of a BottomSheetWithOptions: the text its row shows.
 */
interface BottomSheetOptionItem {
    fun toOptionItem(): TextWrapper
}
