/*
 * Decrypts 48 stored bytes into a String on every invoke: the first 16 act as the nonce, the other
 * 32 as ciphertext.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier18 : () -> Any {
    private val data = byteArrayOf(68, -31, -71, -13, 102, -24, 44, 47, 2, 6, -31, 60, -31, -17, -38, 119, 43, 68, -42, 126, -64, 83, 92, 43, 8, 96, 14, 97, -16, -15, 83, -27, 83, 86, 114, 45, 96, -113, 93, -109, -5, 57, 123, 27, -12, 91, 50, 109)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        // End index 48 is exclusive and equals the array length, so no bytes are skipped.
        val cipherText = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
