/*
 * Produces one text: 16 key bytes and 16 ciphertext bytes are taken from the 32-byte array and
 * passed to CipherEngine with table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda5 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-113, -98, -58, -94, 83, 9, 81, -118, 84, -55, -79, 2, -101, 74, 18, -79, -66, 124, -36, -23, 79, -32, -46, -45, -112, -31, 94, -103, 93, -52, -35, -8)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is wiped after decrypt, then the result is decoded and trimmed.
        table.wipe()
        return String(pt).trim()
    }
}
