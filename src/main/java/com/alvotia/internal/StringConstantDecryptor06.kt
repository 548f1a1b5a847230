/*
 * Gives back one text constant as a () -> String. Each call decrypts the fixed array with
 * CipherEngine, using a newly built key table that it wipes once decryption is done.
 */
package com.alvotia.internal

object StringConstantDecryptor06 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-12, 79, 41, -102, -104, -26, 19, -122, 34, -55, -20, -35, -36, -108, -62, 55, 6, -24, -76, 28, 52, -77, -74, -50, -36, 7, -70, 96, 77, -50, -37, -98, 34, -7, -58, 79, 48, 105, 78, 125, 119, -100, 53, -128, -120, -34, 97, 28)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        // The array holds 48 bytes here, so 32 bytes are passed to decrypt as ciphertext.
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}
