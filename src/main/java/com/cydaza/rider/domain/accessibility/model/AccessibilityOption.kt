/*
 * Holds one accessibility option's title, subtitle and enabled flag, with its key implementing
 * Keyed<String>.
 */
package com.cydaza.rider.domain.accessibility.model

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AccessibilityOption(
    val title: String,
    val subtitle: String,
    override val key: String,
    val enabled: Boolean
) : Keyed<String>
