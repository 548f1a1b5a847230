/*
 * Decrypts a fixed 48-byte pack on every call, with the first 16 bytes as the IV and the remaining
 * 32 as ciphertext, and returns it as trimmed UTF-8 text.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString152 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(95, -115, 71, -59, 36, -121, 85, -69, 25, 114, -76, -105, -16, -45, 73, 8, 21, 26, -99, 111, 60, 6, -96, -67, -91, -19, -122, -58, -116, 49, 33, 25, 49, -97, -85, 108, -10, 44, -75, -61, 4, -20, -25, -48, 81, 30, -109, 123)
        // A new key table is made for each call and is not reused.
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
