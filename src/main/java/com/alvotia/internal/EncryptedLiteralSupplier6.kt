/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier6 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-34, 111, -101, 31, 94, 44, 107, 42, -73, -21, -3, 28, -62, -58, 59, 102, 121, 77, -22, 69, -15, 14, 69, 24, 41, 65, 10, 81, -25, 8, -91, 94, -21, -58, -6, 34, 99, 84, 78, 24, -69, 21, 115, -3, 100, 92, -105, 126)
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
