/*
 * Decrypts one short embedded constant when invoked. The array is split into IV and ciphertext,
 * decrypted with key bytes from a freshly built table, and the table is wiped after use.
 */
package com.alvotia.internal

object StringConstantDecryptor09 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(114, 70, -82, -35, -92, -12, 20, -114, 29, 95, 104, 32, -34, -32, 46, -109, 40, -100, -127, 93, 120, 44, -81, -111, 48, 86, -59, 120, 4, 62, 81, 97)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // The 32-byte array leaves exactly 16 bytes of ciphertext after the IV.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
