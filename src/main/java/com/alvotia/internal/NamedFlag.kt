package com.alvotia.internal

data class NamedFlag(
    val name: String? = null,
    val enabled: Boolean? = null,
) {

    /**
     * Uses Any's default form, so field values are not printed.
     */
    override fun toString(): String = super.toString()
}
