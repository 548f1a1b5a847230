package com.alvotia.internal

/**
 * Every field defaults to null, so an instance built with no arguments has no content.
 */
internal data class SignalSnapshot3(
    val name: String? = null,
    val count: Int? = null,
    val flag: Boolean? = null,
    val timestamp: Long? = null,
    val token: String? = null,
    val label: String? = null,
    val location: LocationInfo2? = null,
    val entries: List<NamedFlag>? = null,
    val details: Source2? = null
) {
    // True when any field is set; the two text fields count only when non-empty.
    fun hasContent(): Boolean =
        !name.isNullOrEmpty() || !label.isNullOrEmpty() || timestamp != null ||
            count != null || flag != null || token != null || location != null ||
            entries != null || details != null

    /**
     * Uses Any's toString, so field values are not printed.
     */
    override fun toString(): String = super.toString()
}
