package com.alvotia.internal

/**
 * Every field defaults to null, meaning unset; levelCode is the only non-Boolean field.
 */
internal data class FeatureFlags2(
    val flagOne: Boolean? = null,
    val flagTwo: Boolean? = null,
    val flagThree: Boolean? = null,
    val flagFour: Boolean? = null,
    val flagFive: Boolean? = null,
    val flagSix: Boolean? = null,
    val flagSeven: Boolean? = null,
    val flagEight: Boolean? = null,
    val flagNine: Boolean? = null,
    val levelCode: Int? = null,
    val flagEleven: Boolean? = null,
) {
    override fun toString(): String = super.toString()
}
