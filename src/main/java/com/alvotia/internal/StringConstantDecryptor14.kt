/*
 * Recovers one embedded constant per call. A 16-byte IV and the remaining ciphertext are taken
 * from one array and decrypted with key bytes that are wiped afterwards.
 */
package com.alvotia.internal

object StringConstantDecryptor14 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(46, -25, -44, -18, 42, 86, 25, -77, -90, -107, 0, 23, -98, 77, -79, 26, -100, 90, 1, 97, -99, -38, -55, 119, 111, -11, -83, -84, -28, -3, 45, 52)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        // Wiping follows decrypt, so the engine has finished with string.bytes before they are
        // wiped.
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
