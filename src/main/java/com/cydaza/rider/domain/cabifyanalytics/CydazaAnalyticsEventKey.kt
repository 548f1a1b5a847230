/*
 * Wraps an analytics event name as a Keyed value whose key is the name itself.
 */
package com.cydaza.rider.domain.cabifyanalytics

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CydazaAnalyticsEventKey(val name: String) : Keyed<String> {
    override val key = name
}
