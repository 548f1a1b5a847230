package com.alvotia.internal

/**
 * A name and a version number; either may be absent (CodecProvider stores it as JSON and leaves a
 * null field out).
 */
data class NamedVersion(val name: String? = null, val version: Int? = null) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
