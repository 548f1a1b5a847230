/*
 * Parses hex text two digits per byte, and runs a block only for non-blank strings.
 */
package com.telrofen.welcome_sdk.commons.extensions

internal fun String.hexToBytes() = chunked(2)
    .map { it.toInt(16).toByte() }
    .toByteArray()

internal fun String?.ifNotBlank(block: (String) -> Unit): Unit? = if (!isNullOrBlank()) block(this) else null
