/*
 * Four icon URLs for an asset: default, details, disabled and focus.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetIconSelector(
    val defaultUrl: String,
    val detailsUrl: String,
    val disabledUrl: String,
    val focusUrl: String
)
