/*
 * Each call decrypts the 32-byte ciphertext at bytes 16 to 47 of its pack, using bytes 0 to 15 as
 * the IV and a freshly built key table.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString172 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-91, -61, 62, 17, -109, -111, -21, 16, -39, -15, -37, 34, 28, -23, 82, -40, 35, -122, 90, 56, -45, -88, 38, -7, -103, -1, -62, -120, 17, 84, -98, -66, -33, -41, -91, -15, -30, -104, -54, 50, 104, 34, 37, -2, -4, 109, -114, 46)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        // The key table is wiped before decoding, once decrypt has returned.
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
