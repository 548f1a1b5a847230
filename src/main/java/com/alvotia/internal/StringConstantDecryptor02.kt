/*
 * Acts as a () -> String singleton that returns one decoded text constant. Each call rebuilds the
 * key table with ByteTableFactory.buildShortTableA() and decrypts the embedded bytes again.
 */
package com.alvotia.internal

object StringConstantDecryptor02 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(64, -75, -69, -121, -67, 59, 36, 78, -41, 18, -123, 5, -113, -113, 71, 88, 24, -32, 116, -57, -39, -97, 44, 98, 116, -121, 87, 100, -37, -107, -122, 107, -59, 29, -63, 62, 104, 46, -116, 78, -85, 55, -128, -9, -71, 10, 109, 53)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // The 48-byte array leaves a 32-byte ciphertext once the 16-byte IV is taken off.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
