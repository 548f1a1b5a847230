/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier2 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-68, -14, 120, 114, -89, 125, 127, -49, -24, 49, -126, 28, -35, -92, -83, 24, -29, 37, -111, 65, 77, 15, -59, -33, 57, -99, 21, -59, 121, -32, 66, 59, -127, -29, 83, -84, -8, 78, 14, -90, 57, 53, 104, 123, 87, 61, -107, -52)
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
