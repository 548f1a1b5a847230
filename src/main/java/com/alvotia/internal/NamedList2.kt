package com.alvotia.internal

data class NamedList2(
    val items: List<String>? = null,
    val label: String? = null
) {
    /**
     * Uses Any's toString, so the items are not printed.
     */
    override fun toString(): String = super.toString()
}
