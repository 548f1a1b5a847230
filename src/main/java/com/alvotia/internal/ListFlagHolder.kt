package com.alvotia.internal

internal data class ListFlagHolder(
    val items: List<ProfileRecord>? = null,
    val flag: Boolean? = null,
) {
    // Field values are intentionally not exposed in the string form.
    override fun toString(): String {
        // Any.toString prints only the class name and identity hash, not the data-class field
        // list.
        return super.toString()
    }
}
