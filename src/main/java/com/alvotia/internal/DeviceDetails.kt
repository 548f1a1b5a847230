/*
 * Holds an optional device description of twenty nullable strings and one nullable count, all
 * defaulting to null so callers can set any subset by name.
 */
package com.alvotia.internal

/**
 * Because toString falls back to Any's form, logging an instance shows only the class name and
 * hash code, while the generated equals, hashCode and copy still use every field.
 */
internal data class DeviceDetails(
    val fieldA: String? = null,
    val countA: Int? = null,
    val fieldB: String? = null,
    val fieldC: String? = null,
    val fieldD: String? = null,
    val fieldE: String? = null,
    val fieldF: String? = null,
    val fieldG: String? = null,
    val fieldH: String? = null,
    val fieldI: String? = null,
    val fieldJ: String? = null,
    val fieldK: String? = null,
    val fieldL: String? = null,
    val fieldM: String? = null,
    val fieldN: String? = null,
    val fieldO: String? = null,
    val fieldP: String? = null,
    val fieldQ: String? = null,
    val fieldR: String? = null,
    val fieldS: String? = null,
    val fieldT: String? = null
) {
    // Field values are deliberately left out of the string form.
    override fun toString(): String = super.toString()
}
