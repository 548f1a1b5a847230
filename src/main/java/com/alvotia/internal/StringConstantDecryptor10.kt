/*
 * Produces one text constant from fixed bytes. Each invoke builds the key table, decrypts the
 * ciphertext that follows the 16-byte IV, wipes the table and returns trimmed UTF-8 text.
 */
package com.alvotia.internal

object StringConstantDecryptor10 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(22, -68, -21, 73, -118, 126, -37, 122, 34, -104, -24, 81, -114, -128, -24, -1, 63, -105, -59, 6, 95, 91, -109, 24, 29, 98, -38, 116, -19, 97, 42, 51, 13, 5, -7, 67, -76, 83, -75, -58, -2, -7, 23, 46, 67, -121, -123, -11)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        // wipe is reached only once decrypt has returned its plaintext, so the key bytes are used
        // before being wiped.
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
