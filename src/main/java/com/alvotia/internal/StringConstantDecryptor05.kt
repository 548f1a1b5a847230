/*
 * Decodes one embedded constant when invoked. The IV and ciphertext come from one array, the key
 * bytes from ByteTableFactory, and the result is UTF-8 text with surrounding whitespace removed.
 */
package com.alvotia.internal

object StringConstantDecryptor05 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-89, -68, -98, 33, -39, -89, -97, 126, -75, 26, 118, -114, -87, -47, 103, 79, 74, 56, -1, -81, -112, 93, -5, -100, 59, -37, -111, 107, 25, -49, 97, 86, 64, -120, 3, -106, 122, -34, 81, -54, 42, -112, 16, 61, -80, 88, 44, 22)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        // trim drops leading and trailing whitespace from the decoded text, so such characters in
        // the plaintext never reach the caller.
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
