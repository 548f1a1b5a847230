/*
 * Title, subtitle and optional image that an AssetBanner carries as its detail.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class AssetBannerDetail(
    val image: String?,
    val title: String,
    val subtitle: String
)
