/*
 * On each call, builds a key table, decrypts the pack's last 32 bytes with its first 16 as the IV,
 * wipes the key and returns the trimmed UTF-8 text.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString102 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-101, -11, 119, 3, -20, -54, -82, 43, -99, 45, -85, -80, 58, -116, 37, 61, -26, -2, 45, 32, -73, 121, 37, -45, -37, 70, 95, 1, -84, 0, -127, 69, -13, 24, -25, -52, 29, 84, -67, 48, -47, -126, -10, -23, -11, 0, -109, -98)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        // The String result comes back typed as Any, as Function0<Any> requires.
        return String(out, Charsets.UTF_8).trim()
    }
}
