/*
 * Decrypts 16 bytes of ciphertext behind a 16-byte nonce on every invoke and hands back the result
 * as a trimmed UTF-8 String.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier09 : () -> Any {
    private val data = byteArrayOf(44, -24, -18, -20, 110, -64, -65, -31, -101, 54, -66, -17, 127, 65, 48, 45, 60, -111, 47, 59, 43, -125, 1, 10, -23, -43, 113, 97, -35, -118, 35, 108)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        // Decoding names UTF-8 explicitly, so the platform default charset plays no part.
        return String(plain, Charsets.UTF_8).trim()
    }
}
