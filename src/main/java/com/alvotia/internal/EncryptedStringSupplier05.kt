/*
 * Decrypts a 64-byte array on each invoke: the first 16 bytes are the nonce and the remaining 48
 * go to AesCipher as ciphertext.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier05 : () -> Any {
    private val data = byteArrayOf(-108, -62, 18, 112, -109, 89, 106, -51, 90, -111, -69, -107, 65, 98, 15, -124, 12, 102, -43, -89, 86, 48, 82, 7, 116, -41, -5, 64, -30, -64, 12, 54, 28, 91, 126, 26, -40, -23, 105, 44, -102, 43, 27, -25, -29, 120, 100, 92, -77, 123, -71, 61, -74, 13, 60, -120, -48, -102, -14, 28, 100, 67, 91, 108)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        // The range 16 until 64 takes all 48 bytes after the nonce; a longer array would need this
        // end index raised.
        val cipherText = data.copyOfRange(16, 64)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
