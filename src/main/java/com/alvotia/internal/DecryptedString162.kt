/*
 * Returns text decrypted on each invoke from a 48-byte pack laid out as a 16-byte IV followed by
 * 32 bytes of ciphertext.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString162 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-113, 7, -95, 19, 118, -103, -32, -30, -53, 93, -57, 2, -86, 22, 49, -29, -36, 54, 126, -49, -94, -31, -100, 75, -86, -15, 55, 74, -45, -38, 72, -2, 33, 74, 61, 2, 75, -110, -27, -87, -73, 32, -89, -91, -111, 72, 21, -59)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        // The plain bytes become UTF-8 text, trimmed of leading and trailing whitespace.
        return String(out, Charsets.UTF_8).trim()
    }
}
