/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier9 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(96, 79, -55, 87, 116, 11, 56, -83, -54, 65, 69, -108, 7, -61, -21, 11, -24, -92, 34, 105, 20, -28, 120, 119, -91, 118, -86, 58, -47, 123, -10, -6, 127, 57, 22, 124, -70, 66, 108, 20, -71, -76, 122, 7, -70, 15, -3, -80, 27, 99, 82, 54, 55, 55, -20, 125, -2, -106, -90, 55, 61, -122, -53, -41)
        val keyBytes = ByteTableFactory.buildShortTableA()

        val key = encryptedLiteral.copyOfRange(0, 16)
        // Of the 64 bytes, 0..15 go to the constructor and 16..63, 48 bytes, are decrypted.
        val encryptedBytes = encryptedLiteral.copyOfRange(16, 64)

        val engine = CipherEngine(keyBytes.bytes, key, null)
        val decrypted = engine.decrypt(encryptedBytes)
        // Runs only after decrypt returns; an exception from decrypt skips it.
        keyBytes.wipe()
        // trim drops whitespace at either end.
        return String(decrypted).trim()
    }
}
