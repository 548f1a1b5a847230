package com.alvotia.internal

/**
 * Either field may be null, which is distinct from an empty collection.
 */
internal data class TaggedValues(
    val keys: List<String>? = null,
    val attributes: Map<String, String>? = null,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
