package com.cydaza.rider.presentation.customviews.list_bottom_sheet

import androidx.annotation.StringRes

/**
 * How a [BottomSheetList] looks and selects: its title and subtitle, the accept button's text,
 * single or multiple selection, whether a selection is required, full screen and cancelable.
 */
data class BottomSheetConfiguration(
    @StringRes val titleRes: Int? = null,
    @StringRes val subtitleRes: Int? = null,
    val showTitle: Boolean = titleRes != null,
    val showClose: Boolean = false,
    val acceptButtonText: String? = null,
    val isSingleSelection: Boolean = true,
    val isSelectionRequired: Boolean = true,
    val isFullScreen: Boolean = false,
    val isCancelable: Boolean = true
)
