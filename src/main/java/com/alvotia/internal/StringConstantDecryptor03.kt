/*
 * Splits the embedded array into IV and ciphertext and decrypts it with a freshly built key table.
 * The table is wiped afterwards, and the UTF-8 text is returned trimmed.
 */
package com.alvotia.internal

object StringConstantDecryptor03 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-51, -116, -71, -91, 31, -39, -67, 7, -28, -104, -85, -17, -57, -86, -18, 83, -91, 31, 73, -16, -58, -40, 89, -93, -116, -113, -31, -110, 113, 74, -51, 64)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // With 32 bytes in combined, only 16 bytes of ciphertext remain after the IV.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
