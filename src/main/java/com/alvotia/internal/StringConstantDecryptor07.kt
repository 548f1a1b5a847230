/*
 * Recovers one text constant on demand. It slices the IV from the head of the byte array and
 * decrypts the rest with the key table's bytes, then decodes the result as UTF-8.
 */
package com.alvotia.internal

object StringConstantDecryptor07 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-66, -117, 73, 64, -81, 102, 102, -10, -44, 43, 117, -26, -67, 52, 106, -59, -30, -26, -118, -103, -121, -115, -95, -47, 23, 25, 78, 51, -28, 9, -83, 3, 29, 49, -64, 15, 127, -49, -2, -118, -14, 100, -90, 35, 43, -109, 67, -123)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        // The table is wiped before the string is built but after decrypt returns, so the key
        // bytes are no longer needed at that point.
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
