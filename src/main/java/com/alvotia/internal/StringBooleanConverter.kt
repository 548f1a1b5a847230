package com.alvotia.internal

/**
 * Booleans travel as "true"/"false"; the decode result comes from String.toBoolean.
 */
internal class StringBooleanConverter : StringCodec<Boolean> {
    private val toStringFunc = BooleanToStringFunc
    private val fromStringFunc = StringToBooleanFunc

    override fun encode(value: Boolean): String? =
        toStringFunc.invoke(value)

    override fun decode(value: String): Boolean? =
        fromStringFunc.invoke(value)
}
