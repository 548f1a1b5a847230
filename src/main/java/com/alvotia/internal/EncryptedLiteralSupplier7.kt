/*
 * Each call of this no-argument String function rebuilds the table and engine, decrypts the
 * array's tail and returns it trimmed.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier7 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(111, -61, 2, -126, 91, 33, -123, -47, -22, 101, 115, -81, -2, 51, 52, -79, -69, -90, 72, -57, -61, 108, -23, 14, -120, -46, 111, -87, -56, 16, 64, -116)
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
