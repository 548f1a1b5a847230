/*
 * Each invoke decrypts the 32-byte array with key bytes from a new short table A and returns the
 * trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier03 : () -> Any {
    private val data = byteArrayOf(21, 42, 107, -58, 89, -46, 23, 24, 32, -100, 15, -46, 109, -127, -62, -66, 8, 15, -83, 67, -57, -40, 117, 55, 101, 63, 122, -77, -115, -20, 38, -124)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        // copyOfRange has an exclusive end, so indices 0 to 15 form the nonce.
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
