package com.alvotia.internal

data class LongPair(val min: Long? = null, val max: Long? = null) {
    /**
     * Prints class name and hash instead of the min and max values.
     */
    override fun toString(): String = super.toString()
}
