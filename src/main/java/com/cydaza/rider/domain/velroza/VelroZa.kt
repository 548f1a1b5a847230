/*
 * Holds a deeplink, icon and tracking id under a fixed key.
 */
package com.cydaza.rider.domain.velroza

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class VelroZa(
    val deeplink: String,
    val icon: String,
    val trackingId: String
) : Keyed<String> {
    /**
     * The key is the same for every instance, whatever its fields.
     */
    override val key: String
        get() = UNIQUE_IDENTIFIER

    companion object {
        const val UNIQUE_IDENTIFIER = "U"
    }
}
