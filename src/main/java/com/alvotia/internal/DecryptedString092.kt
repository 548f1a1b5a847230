/*
 * Decrypts a 48-byte pack into UTF-8 text on each call: bytes 0 to 15 give the IV and bytes 16 to
 * 47 the 32-byte ciphertext.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString092 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(106, 19, -12, 50, -116, 104, 96, 23, 119, -33, 9, 56, -6, 75, 14, -102, 35, -13, 60, 11, 7, 86, 33, -12, -11, 2, -1, 66, -89, -41, 126, 41, 116, -59, 67, -111, 101, 39, -106, -56, -72, -106, 111, 119, 6, -85, 12, 22)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        // The key table is wiped right after use, before the text is decoded.
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
