/*
 * Holds two version numbers plus an optional label and tag; toString shows the class name and hash
 * code, not the fields.
 */
package com.alvotia.internal

data class VersionKey(
    val major: Int,
    val minor: Int,
    val label: String?,
    val tag: String?,
) {
    override fun toString(): String = super.toString()
}
