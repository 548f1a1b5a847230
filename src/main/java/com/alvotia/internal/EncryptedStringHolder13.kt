/*
 * Decrypts a 64-byte payload on each call and returns the decoded text with surrounding whitespace
 * removed. CipherEngine gets the table bytes, the iv and null.
 */
package com.alvotia.internal

object EncryptedStringHolder13 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -31, -52, -22, -110, -108, -97, -52, -82, 66, -42, -80, -61, 10, -101, 89, 84,
            -60, -54, 28, -73, -7, 115, 36, -115, 101, 26, -42, 23, -66, 25, 111, 125,
            22, -81, -96, 49, -111, 33, -64, -91, -119, 68, 67, 123, 40, 121, -127, 26,
            -10, 104, -17, 23, 123, -104, 75, -99, -66, -40, -61, -16, 90, 57, -76, 44
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The slice from 16 until 64 gives 48 ciphertext bytes, three 16-byte spans, after the
        // 16-byte iv.
        val ciphertext = payload.copyOfRange(16, 64)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
