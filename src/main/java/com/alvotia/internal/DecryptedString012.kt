/*
 * Decrypts an embedded text anew on each call, with no caching: the pack's first 16 bytes serve as
 * the IV and the rest as ciphertext, under a key table built per call.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString012 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(82, -74, 126, 89, 97, -124, -10, -100, -98, 96, -1, -37, 58, -94, 60, -104, -1, 87, 87, -68, 30, -95, -122, -125, 76, 7, -36, -53, -17, 114, -45, 85, 7, -75, 21, 70, -45, -33, 67, 75, 104, 79, -105, -69, -12, 61, -128, 4)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        // The end index is exclusive, so the 48-byte pack gives bytes 16 to 47, a 32-byte
        // ciphertext.
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
