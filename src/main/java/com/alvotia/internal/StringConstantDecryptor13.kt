/*
 * Returns one text constant recovered from fixed bytes. The key table is rebuilt for each invoke,
 * used by CipherEngine to decrypt the ciphertext, then wiped.
 */
package com.alvotia.internal

object StringConstantDecryptor13 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(50, -90, -40, -60, 23, -39, 64, 13, 100, -107, -25, 95, -50, 98, 67, -121, -47, -97, -27, -33, 93, 4, -12, 97, -75, 1, 3, -113, 25, 48, -87, 10)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        // The table's bytes serve as the key, and the IV sliced above goes alongside them.
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
