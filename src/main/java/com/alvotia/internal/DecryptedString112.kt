/*
 * Produces one text per invoke: its 48-byte pack holds a 16-byte IV and 32 bytes of ciphertext,
 * decrypted under a freshly made key table.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString112 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(125, -109, 94, -18, -71, -74, -93, -117, 81, 68, -102, 16, 127, 116, 69, 114, 76, -15, 68, -71, 24, 48, -128, 86, 58, 114, 109, -85, -67, -53, -31, 94, 127, 97, 40, -64, -25, -96, -41, 14, 9, 70, -101, 51, -95, 86, -9, -122)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        // The bytes are decoded as UTF-8, and trim then removes surrounding whitespace.
        return String(out, Charsets.UTF_8).trim()
    }
}
