/*
 * Wraps a region id, but the Keyed key is a constant, not the id.
 */
package com.cydaza.rider.domain.region

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Region(val id: String) : Keyed<String> {

    companion object {

        private const val REGION_ID = "current_region_id"

        fun getRegionId() =
            REGION_ID
    }

    /**
     * Every Region has this same key, whatever its id.
     */
    override val key = REGION_ID
}
