/*
 * Each call of this no-argument String function builds a fresh table and engine, decrypts the
 * array's tail and returns it trimmed.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier5 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(113, 7, 119, 54, -14, -88, 47, -41, -85, 44, 85, 56, -42, 104, -49, 94, 7, -17, -40, 21, -86, -42, -126, -41, 96, -69, -45, -113, -118, 6, -56, -77)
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
