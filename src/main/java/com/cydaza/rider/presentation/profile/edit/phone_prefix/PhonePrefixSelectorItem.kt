/*
 * Holds one country row for the prefix list; displayLabel is fixed at construction, e.g. name
 * Spain, dialPrefix 34 gives "Spain (+34)".
 */
package com.cydaza.rider.presentation.profile.edit.phone_prefix

import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetListElement

class PhonePrefixSelectorItem(
        val name  : String,
        val dialPrefix  : String,
        val flagUrl : String,
        val isoCode: String,
        var selected: Boolean
) : BottomSheetListElement {
    val displayLabel: String = "$name (+$dialPrefix)"
}
