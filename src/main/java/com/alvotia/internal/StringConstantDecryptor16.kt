/*
 * Returns one decoded text constant as a () -> String. Each invoke decrypts the fixed array afresh
 * with a newly built key table and keeps nothing between calls.
 */
package com.alvotia.internal

object StringConstantDecryptor16 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(80, -48, 70, 77, 32, 59, -18, 6, -56, 13, -79, 22, 44, -52, -45, -20, 90, -94, 19, -9, 101, -118, -30, 21, -40, 80, -67, 42, 67, 36, -23, 118)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // With 32 bytes in combined, the ciphertext here is a single 16-byte run.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
