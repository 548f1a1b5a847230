/*
 * Rebuilds the key table, decrypts the fixed 32 bytes and returns them as trimmed UTF-8 text on
 * every invoke.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier06 : () -> Any {
    private val data = byteArrayOf(-61, 76, 120, 124, -90, 116, 38, 71, 70, -106, 105, 44, 110, -85, 100, -107, 31, 78, 13, 29, -72, -124, -1, 40, 35, -50, 113, 18, 125, 95, 57, -56)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        // trim removes whitespace from both ends of the decoded text before it is returned.
        return String(plain, Charsets.UTF_8).trim()
    }
}
