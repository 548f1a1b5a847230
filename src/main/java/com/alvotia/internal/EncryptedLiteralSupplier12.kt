/*
 * Each call of this no-argument String function builds a new table and engine, decrypts the
 * array's tail and returns it trimmed.
 */
package com.alvotia.internal

internal object EncryptedLiteralSupplier12 : () -> String {
    override fun invoke(): String {
        val encryptedLiteral = byteArrayOf(123, -56, -111, 58, -107, -108, 35, -101, -109, -23, 80, -5, 102, -88, 110, 100, 95, -44, -71, -69, -70, 86, -45, -41, -117, -93, -95, 31, -7, -59, -75, -120)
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
