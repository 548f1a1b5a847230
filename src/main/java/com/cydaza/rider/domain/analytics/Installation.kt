/*
 * Identifies this app installation by UUID, advertising UUID and push token, in a form a keyed
 * cache can store.
 */
package com.cydaza.rider.domain.analytics

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Installation(
    val UUID: String,
    val advertisingUUID: String?,
    val pushToken: String?
) : Keyed<String> {

    companion object {
        val REPOSITORY_KEY = "my_installation"
    }

    /**
     * Every instance reports the same constant key, regardless of its UUID.
     */
    override val key: String
        get() = REPOSITORY_KEY
}
