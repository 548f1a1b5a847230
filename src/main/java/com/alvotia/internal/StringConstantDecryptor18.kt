/*
 * Returns the longest of these embedded constants on each call. It splits the fixed array into IV
 * and ciphertext, decrypts with key bytes from ByteTableFactory, wipes the table, and returns
 * trimmed UTF-8 text.
 */
package com.alvotia.internal

object StringConstantDecryptor18 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(64, 87, 108, -87, 24, -106, -46, -78, 83, 121, -84, -23, 63, -104, 99, 50, -20, -46, 30, 50, 56, -123, -67, 68, -25, -4, 70, 62, 101, -10, -70, 7, -44, -81, -112, -74, -85, 6, 113, 66, -71, 125, 22, -5, -18, -21, 56, -13, 13, -59, -86, 11, -123, 11, -113, -127, 34, 62, 122, -89, 39, 79, 18, 84, -63, 43, 47, 100, -27, 122, -66, -80, 23, 85, 91, 69, 44, 114, 47, 21)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // combined is 80 bytes here, so 64 bytes of ciphertext follow the 16-byte IV.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        // trim removes leading and trailing whitespace from the decoded text before it is
        // returned.
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
