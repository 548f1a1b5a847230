/*
 * Produces one text constant from a fixed byte array. The array is split into a 16-byte IV and a
 * ciphertext, decrypted by CipherEngine with key bytes from ByteTableFactory, then decoded.
 * Nothing is cached, so each invoke repeats the work.
 */
package com.alvotia.internal

object StringConstantDecryptor01 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-45, -35, -84, 6, -31, -63, -103, 14, -128, 11, -57, -105, -56, 0, 39, -65, 108, 101, 56, -69, 28, 124, 24, 90, 56, -7, 39, -103, 84, 96, 64, -55, 45, -88, 121, 60, 105, -125, 33, -38, -76, 92, -27, -15, 62, -37, 105, 82, -41, -5, -15, 110, -45, -4, 116, -1, 37, 38, 39, 111, -90, 7, -114, -81)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // Here combined is 64 bytes, so the ciphertext is bytes 16 through 63, 48 bytes in all.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
