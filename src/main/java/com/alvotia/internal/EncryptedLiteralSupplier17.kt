/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier17 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-19, -119, 115, 66, 46, -76, -102, -31, -115, -57, 67, 121, -41, 72, -59, -99, -94, -79, 8, -92, -13, 35, 67, 81, -118, 9, 11, -85, -122, -128, -5, -40)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 32 bytes, 0..15 go to the constructor and 16..31 are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 32)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        // Runs only after decrypt returns.
        keyBytes.wipe()
        return String(decrypted).trim()
    }
}
