/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier15 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-92, -111, 44, -92, -121, 71, -94, -98, -16, 97, -83, 72, 95, 34, 94, -73, 118, -54, 71, -119, 57, 116, -102, 24, -32, 90, -58, 31, 91, -114, -19, -71, 105, 14, 2, 94, 42, -19, -21, 79, 50, 109, 108, 24, -61, -74, -88, -106)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 48 bytes, 0..15 feed the constructor and 16..47, 32 bytes, are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 48)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        // Skipped if decrypt throws.
        keyBytes.wipe()
        return String(decrypted).trim()
    }
}
