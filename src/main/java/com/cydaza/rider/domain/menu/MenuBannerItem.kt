/*
 * Immutable banner record where only id is required; title, text, image, deeplink and display
 * limits all default to null.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MenuBannerItem(
    val id: String,
    val title: ItemName? = null,
    val description: String? = null,
    val image: String? = null,
    val ctaText: String? = null,
    val deeplink: String? = null,
    val maxDaysShown: Int? = null,
    val maxTimesShown: Int? = null
)
