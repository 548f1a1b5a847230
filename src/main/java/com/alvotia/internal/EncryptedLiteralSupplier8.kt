/*
 * Each call of this no-argument String function builds a new table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier8 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(117, -12, -20, -71, -95, 1, -1, 120, -5, 101, -99, -122, 30, -97, 73, -6, -22, -24, -82, -113, 12, -27, -13, -51, 4, -33, -126, 77, -110, -72, -23, 106, 6, -77, 4, 89, 113, -57, -94, -121, -59, 72, -115, -116, -41, -67, 114, 62)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 48 bytes, 0..15 feed the constructor and 16..47, 32 bytes, are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 48)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        // Runs only after decrypt returns; an exception from decrypt skips it.
        keyBytes.wipe()
        return String(decrypted).trim()
    }
}
