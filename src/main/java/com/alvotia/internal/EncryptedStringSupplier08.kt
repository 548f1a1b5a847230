/*
 * Each call derives fresh key bytes from ByteTableFactory, decrypts the trailing 16 of its 32
 * bytes and returns the trimmed text.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier08 : () -> Any {
    private val data = byteArrayOf(102, 12, 56, 15, -67, 48, 6, -95, 49, 20, -78, 112, -47, 25, 82, 35, -126, -89, 20, -26, 121, 109, -114, 87, -34, 7, -89, 87, -7, 79, 100, 84)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        // The ciphertext starts right after the 16-byte nonce and runs to the array end at 32.
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
