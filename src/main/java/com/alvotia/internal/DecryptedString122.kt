/*
 * Decrypts embedded text on each call, splitting the 48-byte pack at offset 16 into IV and
 * ciphertext and decrypting with a key table that is built and wiped per call.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

/**
 * Holds no fields, so calls share no state.
 */
internal object DecryptedString122 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-38, 116, 3, -45, -87, 39, 72, -113, -53, -116, -103, 82, -31, 50, 26, -125, -82, 19, 68, -41, -69, -39, 28, 64, 123, 90, -14, 64, -57, 1, 66, -122, -28, -52, -45, 49, 120, 104, -23, 0, 97, 38, 111, 99, -87, -79, 108, 127)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
