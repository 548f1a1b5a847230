/*
 * Formats one byte as two lowercase hex digits; a negative byte reads unsigned, so -1 gives ff.
 */
package com.alvotia.internal

private object HexFormatter : (Byte) -> String {
    override fun invoke(it: Byte): String {
        return String.format("%02x", it)
    }
}
