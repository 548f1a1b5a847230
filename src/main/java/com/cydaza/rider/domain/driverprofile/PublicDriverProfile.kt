/*
 * Models a driver's public profile as a list of typed sections, each with optional title, text,
 * icon and item rows, keyed by the driver's id.
 */
package com.cydaza.rider.domain.driverprofile

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PublicDriverProfile(
    val driverId: String,
    val sections: List<Section>,
) : Keyed<String> {

    /**
     * Set once from driverId when the object is built; copy() builds a new object, so a copied
     * driverId gets a matching key.
     */
    override val key: String = driverId

    @DontObfuscate
    data class Section(
        val type: String,
        val title: String?,
        val text: String?,
        val icon: String?,
        val items: List<Item>?,
    ) {
        /**
         * All fields are nullable, so a row may lack any of them.
         */
        @DontObfuscate
        data class Item(
            val title: String?,
            val value: String?,
            val icon: String?,
            val badge: Badge?,
        )

        @DontObfuscate
        data class Badge(
            val value: String,
        )
    }
}
