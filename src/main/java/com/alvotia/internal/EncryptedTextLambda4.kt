/*
 * Produces one text by decrypting bytes 16 to 31 of the 32-byte array with CipherEngine, keyed by
 * bytes 0 to 15, over table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda4 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-46, 85, 42, -18, -73, -122, -67, -105, 61, -13, 0, 5, -108, 87, 96, 58, 72, 109, -11, -9, 94, -13, -43, -21, 47, -95, -68, 83, 42, 57, 52, 90)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is cleared only after decryption has completed.
        table.wipe()
        return String(pt).trim()
    }
}
