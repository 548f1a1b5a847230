/*
 * Stores a seen flag for a name; its Keyed key is that name, so entries with equal names share a
 * key.
 */
package com.cydaza.rider.domain.here.model

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class DisclaimerTypeContentSeenStatus(
    val name: String,
    val seen: Boolean): Keyed<String> {
        override val key: String get() = name
}
