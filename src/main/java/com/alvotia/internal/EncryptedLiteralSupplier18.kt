/*
 * Each call of this no-argument String function rebuilds the table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier18 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(112, -57, 61, 9, -96, -49, -31, -9, 23, -71, 118, -86, 112, 15, 71, 76, 52, 43, -57, 85, 116, -43, 116, 18, 69, 57, -92, -102, 116, 74, 58, -50)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 32 bytes, 0..15 feed the constructor and 16..31 are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 32)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        // Skipped if decrypt throws.
        keyBytes.wipe()
        return String(decrypted).trim()
    }
}
