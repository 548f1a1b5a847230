/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier13 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(60, -123, -8, -105, 46, -7, 69, 114, 6, -50, -70, -16, -29, 91, -97, 127, 120, -61, -76, -22, -63, -63, 36, 32, 5, 120, 13, -127, 63, 22, 18, 122, -75, -68, 4, 80, 64, -76, 100, 71, -64, -90, 98, -72, 91, -63, 54, 123)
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
