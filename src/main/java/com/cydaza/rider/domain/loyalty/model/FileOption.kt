/*
 * Immutable record of one selectable option: id, title and enabled flag.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class FileOption(
    val id: String,
    val title: String,
    val enabled: Boolean,
)
