package com.cydaza.rider.domain.safety

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * Held in SyviDexInfoItem.details; every property here is non-null.
 */
@DontObfuscate
data class SyviDexInfoItemDetails(
        val image: String,
        val title: String,
        val subtitle: String,
        val items: List<SyviDexInfoItemDetailsItem>
)
