/*
 * Turns a fixed 32-byte pack back into text on each invoke by decrypting its second half, with its
 * first half as the IV.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString032 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-27, -83, -32, 116, -13, 110, 68, -49, -8, -128, -66, -126, -103, -64, 53, -59, -7, -49, -51, -16, 23, -26, 72, -56, 123, -10, 76, 82, 45, -82, 45, 46)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 32)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        // The return type is Any to fit Function0<Any>, yet the result is always a String.
        return String(out, Charsets.UTF_8).trim()
    }
}
