/*
 * A titled help center holding its list of AssetHelp entries in order.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetHelpCenter(
    val title: String,
    val subtitle: String,
    val helpItems: List<AssetHelp>,
)
