package com.alvotia.internal

/**
 * Every field is nullable, so any signal may be absent; as a data class, equality still compares
 * all twelve fields.
 */
internal data class SignalBundle(
    val title: String?,
    val tags: List<String>?,
    val label: String?,
    val location: PlaceKey?,
    val category: String?,
    val aliases: List<String>?,
    val score: Int?,
    val summary: String?,
    val hash: String?,
    val items: List<NamedStrings>?,
    val enabled: Boolean?,
    val visible: Boolean?
) {
    // Keeps the default identity-based text instead of listing the fields.
    override fun toString(): String = super.toString()
}
