/*
 * Each invoke decrypts a 48-byte array into a String: 16 nonce bytes first, then 32 bytes of
 * ciphertext.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier10 : () -> Any {
    private val data = byteArrayOf(67, 62, 105, -117, 109, -20, -92, -110, 62, 80, -121, 21, -26, -121, 73, -104, -33, -73, 95, -101, 49, -39, -89, -114, 18, -44, 25, -48, -41, -86, 124, 101, 10, -82, -7, 58, -124, 75, 18, 63, 58, 48, 51, 21, 47, -88, 32, -12)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        // End index 48 matches the array length, so all 32 bytes after the nonce are decrypted in
        // one process call.
        val cipherText = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
