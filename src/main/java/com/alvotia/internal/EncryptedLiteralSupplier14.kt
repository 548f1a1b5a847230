/*
 * Each call of this no-argument String function rebuilds the table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier14 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(-5, -105, 83, 107, -10, -65, 117, 39, -70, 97, -37, -69, -80, -10, 2, -33, -98, 95, 68, 16, -40, 80, 92, 107, 10, 52, -69, 82, 77, -95, -88, 34, 24, 8, -21, 13, 62, -84, 98, 57, -119, 114, -119, -52, 38, 39, 112, -48)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 48 bytes, 0..15 go to the constructor and 16..47, 32 bytes, are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 48)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        keyBytes.wipe()
        // trim drops whitespace at either end.
        return String(decrypted).trim()
    }
}
