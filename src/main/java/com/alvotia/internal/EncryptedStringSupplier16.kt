/*
 * Returns trimmed UTF-8 text decrypted from 32 fixed bytes, with the key table built fresh and
 * wiped inside each call.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier16 : () -> Any {
    private val data = byteArrayOf(60, -36, 37, 48, 108, 13, -9, 67, -56, -95, 66, 62, 109, 120, 121, -118, -122, 98, -99, 117, -41, -4, -11, 26, -62, 5, 118, -93, 17, -23, 17, -123)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        // Nonce and ciphertext are fresh copies, so data itself is left unchanged by the decrypt
        // step.
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
