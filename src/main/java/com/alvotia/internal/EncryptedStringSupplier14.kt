/*
 * Each call rebuilds short table A, decrypts the 16 bytes that follow a 16-byte nonce and returns
 * the trimmed String.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier14 : () -> Any {
    private val data = byteArrayOf(-62, -44, -29, 92, -86, -128, 59, -49, 74, -75, 43, 53, 116, 25, 32, -61, -21, 5, 26, -27, -104, 36, 107, -111, 3, 5, 90, 83, -8, 8, -100, -96)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        // The declared return type is Any, but a String is what comes back.
        return String(plain, Charsets.UTF_8).trim()
    }
}
