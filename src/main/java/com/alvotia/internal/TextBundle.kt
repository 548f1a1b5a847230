package com.alvotia.internal

data class TextBundle(
    val items: List<String>? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val properties: Map<String, String>? = null
) {
    /**
     * Uses Any's toString, so texts and properties are not printed.
     */
    override fun toString(): String = super.toString()
}
