/*
 * Wraps the mobile data in a Keyed entry whose key is the fixed constant below, so every
 * Configuration instance shares one key.
 */
package com.cydaza.rider.domain.configuration

import app.cache.Keyed
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Configuration(val mobileData: MobileData) : Keyed<String> {

    override val key = UNIQUE_IDENTIFIER

    companion object {
        const val UNIQUE_IDENTIFIER = "U"
    }
}
