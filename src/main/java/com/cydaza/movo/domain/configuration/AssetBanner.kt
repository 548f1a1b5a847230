/*
 * Holds one banner's title and subtitle, an optional icon, its type and optional detail.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class AssetBanner(
    val icon: String?,
    val title: String,
    val subtitle: String,
    val type: AssetBannerType,
    val detail: AssetBannerDetail?
)
