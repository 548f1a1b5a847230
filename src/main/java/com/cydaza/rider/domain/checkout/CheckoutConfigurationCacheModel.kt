/*
 * Pairs a checkout configuration with a caller-supplied string key, implementing Keyed.
 */
package com.cydaza.rider.domain.checkout

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CheckoutConfigurationCacheModel(override val key: String, val checkout: CheckoutConfiguration) : Keyed<String>
