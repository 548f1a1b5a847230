/*
 * Cache entry that stores the saved home service id under a fixed key.
 */
package com.cydaza.rider.domain.homeservices

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PersistedHomeServiceID(val id: String?) : Keyed<String> {
    override val key: String = "PersistedHomeServiceKey"
}
