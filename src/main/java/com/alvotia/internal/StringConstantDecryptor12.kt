/*
 * Decodes one embedded text constant on each call. It splits IV from ciphertext, decrypts with a
 * newly built key table, and wipes that table once decrypt is done.
 */
package com.alvotia.internal

object StringConstantDecryptor12 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-92, 49, -36, 35, -17, 17, -78, -11, 118, -27, 75, 16, 82, 0, -54, -90, -32, -5, 40, 64, -39, -14, -121, 55, -30, 13, 89, -56, -38, 64, -97, 22)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // Of the 32 bytes in combined, 16 form the IV and 16 form the ciphertext.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
