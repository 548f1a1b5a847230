package com.alvotia.internal

internal class StringIntPair(val firstValue: Int, val secondValue: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringIntPair) return false
        if (secondValue != other.secondValue) return false
        return firstValue == other.firstValue
    }

    /**
     * Uses the same two fields as equals, so equal pairs always share a hash.
     */
    override fun hashCode(): Int = firstValue.hashCode() + secondValue.hashCode() * 31

    override fun toString(): String = super.toString()
}
