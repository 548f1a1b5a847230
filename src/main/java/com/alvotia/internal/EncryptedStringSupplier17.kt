/*
 * Decrypts a stored 32-byte array to a String each time it is invoked, with nothing cached between
 * calls.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier17 : () -> Any {
    private val data = byteArrayOf(65, -2, 113, 34, 11, -20, -61, -86, 86, 37, -26, -108, -109, 8, 87, 103, -95, -117, 71, -23, -40, -101, 41, 45, 28, 56, 113, -63, 120, -92, 83, -65)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        // The ciphertext is the second half of the 32 bytes, indices 16 through 31.
        val cipherText = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
