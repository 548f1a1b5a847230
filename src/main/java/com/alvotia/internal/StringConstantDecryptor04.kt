/*
 * Returns one text constant on each invoke. It decrypts a fixed IV-plus-ciphertext array with
 * CipherEngine, using key bytes from a table that it wipes before decoding the result.
 */
package com.alvotia.internal

object StringConstantDecryptor04 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-25, 11, 79, 28, -51, -125, 42, -54, 24, 126, -104, 101, 40, 24, -106, 126, -69, 115, -10, -112, -27, -85, 79, 67, -54, -65, -70, 27, -16, 36, -52, -119, -86, 126, -83, -109, 112, 117, -101, -76, 106, 99, 29, -82, -57, 13, 21, -81)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        // wipe runs only after decrypt has returned, so the engine has already used string.bytes
        // before they are wiped.
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
