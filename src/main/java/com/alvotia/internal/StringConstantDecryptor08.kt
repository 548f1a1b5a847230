/*
 * Returns one decoded constant per call and keeps no state between calls. The fixed array supplies
 * IV and ciphertext, and ByteTableFactory supplies the key bytes used by CipherEngine.
 */
package com.alvotia.internal

object StringConstantDecryptor08 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(71, 54, -45, -47, -60, 69, 20, 73, 9, 77, 11, -95, 24, 40, -62, -73, 98, -45, -40, 118, 21, 122, -69, -8, 35, -48, 15, 28, 113, -128, 46, -42, 81, -94, 76, 78, 104, 109, -48, -44, 24, -63, 65, 6, 26, 87, -77, 101, -34, 45, -73, -17, 117, -100, -113, -123, -57, 104, 89, 91, -107, 37, 78, -51)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // combined has 64 bytes here, so the ciphertext slice is 48 bytes long.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
