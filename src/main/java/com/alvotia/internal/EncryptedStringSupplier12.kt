/*
 * Decrypts its 32 stored bytes into trimmed UTF-8 text on every call, building and then wiping a
 * short key table each time.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier12 : () -> Any {
    private val data = byteArrayOf(-80, -110, -81, -59, -35, 56, -79, 23, 15, 50, 124, -128, -73, 114, 4, -23, -111, 19, -71, 62, 105, 1, 67, -43, -66, 122, 19, -25, 32, 35, 42, 56)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        // Everything past index 16 is ciphertext, here exactly 16 bytes.
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
