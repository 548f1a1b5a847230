/*
 * Each call of this no-argument String function builds a new table and engine, decrypts the
 * array's tail and returns it trimmed.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier16 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-20, -11, -96, 108, 121, -98, 126, 16, 53, -80, 80, 100, 98, 114, -77, 108, 45, -59, 109, 81, -95, -74, 25, -57, -37, 23, -124, 40, 24, -82, -105, -122)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 32 bytes, 0..15 feed the constructor and 16..31 are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 32)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        keyBytes.wipe()
        // trim drops whitespace at either end.
        return String(decrypted).trim()
    }
}
