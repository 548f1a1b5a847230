/*
 * Each call of this no-argument String function builds a new table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier4 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-110, -55, 70, 64, -55, -120, 4, 116, 23, 65, 27, -69, 120, -119, -7, 51, 8, 63, 73, 80, -13, -2, 125, 95, 83, 118, 8, -64, 8, -79, -3, -76, -75, 87, -53, -90, 126, 124, -75, 72, 66, 59, -124, 65, 116, -73, 8, -76)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 48 bytes, 0..15 go to the constructor and 16..47, 32 bytes, are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 48)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        // Skipped if decrypt throws.
        keyBytes.wipe()
        return String(decrypted).trim()
    }
}
