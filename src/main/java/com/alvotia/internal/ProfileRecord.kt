/*
 * Holds an optional profile of nullable values: a code, a label, nine flags, a tag set, four
 * counts, three texts and a timestamp, each defaulting to null.
 */
package com.alvotia.internal

/**
 * toString falls back to Any's class-name-and-hash form, while equals, hashCode and copy still
 * cover every field.
 */
internal data class ProfileRecord(
    val code: Int? = null,
    val label: String? = null,
    val flagA: Boolean? = null,
    val flagB: Boolean? = null,
    val flagC: Boolean? = null,
    val flagD: Boolean? = null,
    val flagE: Boolean? = null,
    val flagF: Boolean? = null,
    val flagG: Boolean? = null,
    val flagH: Boolean? = null,
    val flagI: Boolean? = null,
    val tags: Set<String>? = null,
    val countA: Int? = null,
    val textA: String? = null,
    val textB: String? = null,
    val countB: Int? = null,
    val countC: Int? = null,
    val countD: Int? = null,
    val timestamp: Long? = null,
    val textC: String? = null
) {
    // Field values are deliberately left out of the string form.
    override fun toString(): String = super.toString()
}
