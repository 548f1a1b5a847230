/*
 * Each call decrypts a 32-byte pack, 16 bytes of IV followed by 16 bytes of ciphertext, and
 * returns the result as trimmed UTF-8 text.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString022 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(61, 102, 99, -125, -69, 127, -32, 12, -44, 68, 94, 72, -50, -25, -36, -117, 45, -68, 62, 45, 5, 63, -13, -15, 20, -128, 43, -72, 81, 24, -70, 88)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 32)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        // Wipes the key table once decrypt has returned, so it is not kept past this call.
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
