package com.alvotia.internal

internal data class ListsHolder(
    val keys: List<String>? = null,
    val values: List<String>? = null,
    val labels: List<String>? = null,
    val tags: List<String>? = null,
    val name: String? = null,
    val major: Int? = null,
    val minor: Int? = null,
) {
    /**
     * This prints the Any identity form, so the list and version values stay out of logs.
     */
    override fun toString(): String = super.toString()
}
