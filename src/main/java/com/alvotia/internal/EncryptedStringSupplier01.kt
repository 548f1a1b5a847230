/*
 * Decrypts its fixed 32-byte array into a String each time invoke runs, rebuilding the key table
 * per call and caching nothing.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier01 : () -> Any {
    private val data = byteArrayOf(-116, 113, 56, -14, -124, -69, 107, -121, 95, 16, -65, 60, -39, 49, -97, 73, 119, 94, 93, 104, -1, 107, 126, -101, 7, 53, 61, -43, -108, 123, -36, -58)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        // The table is wiped only after process has returned the plaintext.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
