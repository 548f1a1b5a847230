/*
 * Yields a String by decrypting its 32 stored bytes on every call; the same work repeats each time
 * because nothing is kept.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier04 : () -> Any {
    private val data = byteArrayOf(31, 9, 10, 4, 115, 20, 26, -50, 107, -12, 4, -8, -23, 69, -98, -20, -100, -17, 104, -97, -124, -27, 57, 65, 75, 23, 0, 122, -12, 56, 63, -89)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        // The key table is wiped right after use, before the plaintext is decoded.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
