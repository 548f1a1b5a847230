/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier11 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(114, 31, -6, 57, 93, -1, -112, -17, 95, 125, 125, -38, -22, 72, -115, 111, -9, -127, 19, 125, 32, -20, 7, -105, 64, 11, 61, -99, -96, 80, 87, 67, 99, -88, 120, -28, -10, 71, -112, -60, 44, 63, -26, -68, -49, -75, 20, 12)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 48 bytes, 0..15 go to the constructor and 16..47, 32 bytes, are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 48)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        // Runs only after decrypt returns.
        keyBytes.wipe()
        return String(decrypted).trim()
    }
}
