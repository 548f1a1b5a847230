/*
 * Pairs the subtitle text for the selected state with the text for the unselected state.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class EstimatedProductSubtitle(
    val selected: TextWithHighlight,
    val unselected: TextWithHighlight
)
