package com.alvotia.internal

internal data class PlaceKey(
    val keys: List<String>?,
    val label: String?,
    val url: String?,
    val code: Int?,
) {
    /**
     * This prints the Any identity form, so the URL and keys stay out of logs.
     */
    override fun toString(): String = super.toString()
}
