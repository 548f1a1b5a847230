package com.alvotia.internal

/**
 * A null input yields null rather than the string "null".
 */
internal object BooleanToStringFunc : (Boolean?) -> String? {
    override fun invoke(p1: Boolean?): String? {
        return p1?.toString()
    }
}
