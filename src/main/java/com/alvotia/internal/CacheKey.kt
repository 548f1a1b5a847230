package com.alvotia.internal

data class CacheKey(val id: Long, val timestamp: Long, val expiry: Long?, val value: String) {
    /**
     * super.toString() swaps the data-class field dump for class name and hash code.
     */
    override fun toString(): String = super.toString()
}
