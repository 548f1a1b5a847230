/*
 * Returns a String decrypted from this object's 32 stored bytes, split into a 16-byte nonce and 16
 * bytes of ciphertext.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier07 : () -> Any {
    private val data = byteArrayOf(-41, 4, -80, -56, 102, 55, 122, -36, 82, 71, -34, -46, 114, 1, -41, -28, 61, -84, 54, -64, 8, 110, -49, -69, 82, 12, 114, 33, 39, 124, 87, -110)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        // A null third argument is passed to AesCipher, and the key comes from table.bytes.
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
