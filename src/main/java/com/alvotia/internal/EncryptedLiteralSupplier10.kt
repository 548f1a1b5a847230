/*
 * Each call of this no-argument String function rebuilds the table and engine, decrypts part of
 * the array and returns the trimmed result.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier10 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(69, 113, -103, -120, -59, 70, -100, -82, -95, 71, -68, 58, -22, 93, -116, 92, 59, -7, 82, -105, 71, -18, -78, -77, 45, 50, -58, -66, -108, 102, -33, 112)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 32 bytes, 0..15 feed the constructor and 16..31 are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 32)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        keyBytes.wipe()
        return String(decrypted).trim()
    }
}
