/*
 * Each call of this no-argument String function rebuilds the table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier3 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-87, -68, -76, -2, 38, 122, 110, -85, 71, -12, -27, -126, 56, -116, 7, 55, -88, 121, -27, 85, 107, 76, 5, 83, 36, -96, 43, 11, -63, 3, -71, 104, -84, 119, -7, 78, -33, -86, -83, 84, -122, 64, -9, 38, 1, -72, -122, -108)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 48 bytes, 0..15 feed the constructor and 16..47, 32 bytes, are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 48)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        keyBytes.wipe()
        // trim drops whitespace at either end.
        return String(decrypted).trim()
    }
}
