/*
 * Codec that treats every value as a String: encode casts its input to String, which throws
 * ClassCastException for any other type, and decode returns the raw text unchanged.
 */
package com.alvotia.internal

internal class StringConverter: StringCodec<Any> {

    override fun encode(value: Any): String =
        forward(value) as String

    override fun decode(raw: String): Any? =
        backward(raw) as String
    private val forward: (Any) -> Any = { it as String }
    private val backward: (Any) -> Any = { it as String }
}
