/*
 * Recovers one text constant when invoked. The array is split into IV and ciphertext and decrypted
 * with CipherEngine, and the key table is wiped before the text is returned.
 */
package com.alvotia.internal

object StringConstantDecryptor17 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(35, -57, 107, 6, -13, -88, -123, -3, 16, 22, -123, -114, -59, -16, 42, 118, -88, 80, -42, -74, -124, -44, -4, 111, -68, 53, -116, 36, -96, 57, 55, 85)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        // wipe comes after decrypt has returned, so the key bytes have already been used when they
        // are wiped.
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
