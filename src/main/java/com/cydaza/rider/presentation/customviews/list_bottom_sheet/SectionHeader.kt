/*
 * A list bottom sheet element that carries only a title string.
 */
package com.cydaza.rider.presentation.customviews.list_bottom_sheet

class SectionHeader(val title: String) : BottomSheetListElement
