/*
 * Turns its stored 32 bytes into a String on each invoke: a 16-byte nonce first, then one 16-byte
 * ciphertext slice.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier02 : () -> Any {
    private val data = byteArrayOf(35, 82, -63, 68, 91, -85, 69, 37, 30, -92, -51, -3, -123, -105, -119, -39, -20, -108, 3, 45, -91, -20, 91, -74, -112, -96, 77, -81, 59, 10, 58, 75)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        // Returned as Any, though the value is always a trimmed String.
        return String(plain, Charsets.UTF_8).trim()
    }
}
