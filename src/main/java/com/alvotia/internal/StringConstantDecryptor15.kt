/*
 * Produces one text constant on demand. It decrypts the ciphertext after the 16-byte IV with key
 * bytes from ByteTableFactory, then decodes the bytes as UTF-8 and trims them.
 */
package com.alvotia.internal

object StringConstantDecryptor15 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-90, -32, 115, -97, 54, 6, -87, 71, -42, -38, -99, -116, 96, 32, 51, -68, 71, 42, -29, 121, 48, 14, 74, -66, 102, 127, 64, 106, -13, -76, 84, -26)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        // trim strips surrounding whitespace from the decoded plaintext, so that whitespace never
        // reaches the caller.
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
