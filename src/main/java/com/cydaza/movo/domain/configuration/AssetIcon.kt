/*
 * Three icon URLs for an asset: selected, unselected and booked.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetIcon(
    val selectedUrl: String,
    val unselectedUrl: String,
    val bookedUrl: String
)
