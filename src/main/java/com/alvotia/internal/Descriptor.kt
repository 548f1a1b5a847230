package com.alvotia.internal

/**
 * Every field is optional and defaults to null.
 */
internal data class Descriptor(
    val count: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val label: String? = null
) {
    // Keeps the default object representation instead of the generated one.
    override fun toString(): String = super.toString()
}
