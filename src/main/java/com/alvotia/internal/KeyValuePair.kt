package com.alvotia.internal

/** A pair of string key and value. */
data class KeyValuePair(val key: String?, val value: String?) {
    /**
     * Uses Any's default form, so the key and value never appear in logs.
     */
    override fun toString(): String = super.toString()
}
