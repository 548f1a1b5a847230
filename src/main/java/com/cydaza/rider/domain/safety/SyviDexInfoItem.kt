/*
 * Immutable record of one info entry, with an optional target URL and optional nested details.
 */
package com.cydaza.rider.domain.safety

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class SyviDexInfoItem(
        val id: String,
        val type: String,
        val image: String,
        val title: String,
        val subtitle: String,
        val color: String,
        val targetUrl: String?,
        val details: SyviDexInfoItemDetails?
) : Keyed<String>{
    /**
     * The key is the id, so items with equal ids share a key.
     */
    override val key get() = id
}
