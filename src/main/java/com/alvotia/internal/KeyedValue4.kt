package com.alvotia.internal

internal data class KeyedValue4(
    val key: String? = null,
    val expiresAt: Long? = 0L,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()

    /**
     * The builder starts with a null key and ttl 0, like the record's defaults.
     */
    class KeyedValueBuilder {
        var key: String? = null
        var ttl: Long? = 0L
    }
}
