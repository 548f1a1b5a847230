/*
 * Recovers one string per call from a 32-byte pack whose first 16 bytes are the IV and whose last
 * 16 are the ciphertext.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

/**
 * As a Kotlin object implementing Function0, it is a single shared instance that callers run as
 * DecryptedString062().
 */
internal object DecryptedString062 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-96, -56, 62, -75, -6, 1, -29, 35, -87, -106, 1, -32, 8, -4, 53, -95, 67, -61, -62, -126, -1, 11, -69, -116, 85, 10, -25, -2, 80, -124, -97, -64)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 32)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
