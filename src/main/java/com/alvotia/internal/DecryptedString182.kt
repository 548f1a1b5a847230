/*
 * Decrypts one embedded string per call: 48 packed bytes are split into a 16-byte IV and a 32-byte
 * ciphertext, decrypted, decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString182 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-4, -74, -36, -111, -39, -122, 103, 104, -85, -43, -84, 39, -37, 96, 10, -105, 66, 65, -83, 76, -4, -11, 70, -9, 109, 78, -68, 110, 125, -20, -68, -42, -11, 3, 68, -43, -43, 38, 56, 124, -97, -103, 66, 23, 102, -123, -30, 21)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        // The result is always a String, though it is typed as Any to fit Function0<Any>.
        return String(out, Charsets.UTF_8).trim()
    }
}
