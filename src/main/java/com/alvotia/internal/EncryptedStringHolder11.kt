/*
 * Yields a string from an 80-byte payload, built fresh on each call from a new key table and a new
 * CipherEngine.
 */
package com.alvotia.internal

object EncryptedStringHolder11 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -88, -51, -26, -33, -91, -114, 7, 39, 89, 68, -25, -23, -25, -120, -14, -85,
            -83, 3, 111, -75, 118, 107, 123, 10, 110, -47, -15, 60, -125, 3, 83, 53,
            -119, -17, -43, 30, 72, 74, -105, 111, 111, -58, 111, -110, -81, -79, -126, -79,
            12, 54, -104, 30, 39, -29, 8, 117, -18, -128, 119, -60, 20, 80, 69, -53,
            107, -53, 105, 5, -75, -126, 102, -98, 11, -98, 17, 115, 5, 40, -45, -100
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Taking the 16-byte iv from 80 bytes leaves 64 ciphertext bytes. The end index tracks
        // payload.size, so lengthening the array means raising it too.
        val ciphertext = payload.copyOfRange(16, 80)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
