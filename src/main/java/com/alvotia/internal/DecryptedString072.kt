/*
 * Decrypts its 32-byte pack afresh on each call, using the first 16 bytes as the IV and the rest
 * as ciphertext.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString072 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-128, -106, 14, -5, -114, -15, -70, -93, -105, -30, 103, 16, -83, 87, -1, -97, 68, -106, 74, -44, -26, 87, 55, 94, 93, -119, -85, -30, -47, -38, 9, -102)
        // Nothing is cached, so every call repeats the key build and the decryption.
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 32)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
