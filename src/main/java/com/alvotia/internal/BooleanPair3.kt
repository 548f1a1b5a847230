package com.alvotia.internal

internal data class BooleanPair3(val firstValue: Boolean?, val secondValue: Boolean?) {
    /**
     * Replaces the generated field listing with the class-and-hash form from Any.
     */
    override fun toString(): String = super.toString()
}
