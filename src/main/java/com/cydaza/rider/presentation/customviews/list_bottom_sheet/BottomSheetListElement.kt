/*
 * Empty marker interface that list bottom sheet elements, such as SectionHeader, implement.
 */
package com.cydaza.rider.presentation.customviews.list_bottom_sheet

interface BottomSheetListElement
