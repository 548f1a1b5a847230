/*
 * Works as a no-argument String function: each call builds a new table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier1 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-75, -16, -77, -119, -5, -81, -11, 1, 1, 59, 70, -108, 11, 71, 85, -119, -11, -15, 51, 4, 71, 122, -67, -73, -22, -48, 119, 68, -31, 95, 109, 26)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 32 bytes, 0..15 go to the engine constructor and 16..31 are the 16 bytes
        // decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 32)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        keyBytes.wipe()
        return String(decrypted).trim()
    }
}
