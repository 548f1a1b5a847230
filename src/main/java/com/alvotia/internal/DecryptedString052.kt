/*
 * On each invoke, splits a 48-byte pack into a 16-byte IV and a 32-byte ciphertext, decrypts it
 * with a per-call key table and returns trimmed UTF-8 text.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString052 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-127, -64, -35, -1, -94, -52, 72, 101, -95, 15, 110, -65, -104, 77, -34, -45, -62, 69, 114, 112, 119, -70, 84, 76, 115, 122, -90, 117, 0, -108, -90, 90, -21, -23, -30, -108, -3, 91, -22, 42, -43, 74, 85, 9, 45, 112, -92, -106)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        // The wipe comes after decrypt, so the key table is used for this one decryption and then
        // wiped.
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
