/*
 * Each invoke splits its 48-byte pack into a 16-byte IV and a 32-byte ciphertext and decrypts them
 * into a trimmed UTF-8 string.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString132 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(41, -127, 41, 104, 82, -95, 73, 106, 35, 106, -109, -15, 81, -126, -27, 117, 87, 29, -25, -51, -107, 36, 76, 121, 57, 36, 122, -61, 64, -65, 79, -69, -51, -4, 1, 52, -18, 29, -74, 16, -112, 109, -49, -70, -76, -84, 83, -57)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        // End index 48 matches the pack size, so this takes bytes 16 to 47.
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}
