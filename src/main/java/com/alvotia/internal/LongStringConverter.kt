/*
 * Converts nullable Longs to and from strings; encoding null gives the text "null", and decoding
 * null or non-numeric text gives null.
 */
package com.alvotia.internal

class LongStringConverter : StringCodec<Long?> {

	private val toStringFunction: (Long?) -> String = { value: Long? -> value.toString() }

	private val fromStringFunction: (String?) -> Long? = { value: String? -> value?.toLongOrNull() }

	override fun encode(item: Long?): String? {
		return toStringFunction.invoke(item)
	}

	override fun decode(item: String?): Long? {
		return fromStringFunction.invoke(item)
	}
}
