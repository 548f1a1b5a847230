/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns it trimmed.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier19 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-22, -50, 121, 22, 40, 32, 114, 56, -117, -6, 81, 115, 85, -75, 55, 76, -6, -10, -30, 50, 36, 60, -44, -52, -89, 82, -31, -42, -31, -111, -82, 126)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 32 bytes, 0..15 go to the constructor and 16..31 are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 32)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        keyBytes.wipe()
        // trim drops whitespace at either end.
        return String(decrypted).trim()
    }
}
