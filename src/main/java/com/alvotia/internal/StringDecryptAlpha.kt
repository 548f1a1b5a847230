/*
 * Produces one text value at runtime by splitting a fixed 32-byte payload, passing it with a
 * freshly built table to CipherEngine, and decoding the result as UTF-8.
 */
package com.alvotia.internal

object StringDecryptAlpha : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -5, -59, 92, -41, 116, 102, 87, -125, -21, 93, -1, 76,
            -38, -1, -40, 37, 45, -106, 71, 43, -61, -89, 40, 22,
            48, 84, 0, -18, -44, -57, 121, 25
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The end index 32 equals the payload size, so this 16-byte slice takes every remaining
        // byte.
        val ct = payload.copyOfRange(16, 32)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
