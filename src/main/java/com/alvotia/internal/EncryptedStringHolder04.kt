/*
 * Produces one string from a 48-byte array: a 16-byte prefix serves as the iv, CipherEngine
 * decrypts the 32 bytes after it, and the result is read as UTF-8 and trimmed.
 */
package com.alvotia.internal

object EncryptedStringHolder04 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            64, -18, -128, 80, -123, -88, 77, 40, 51, -43, 10, -23, -93, -24, -88, 26,
            94, -29, 19, 17, -121, 28, -119, -79, -15, -90, 75, -75, 33, 78, -46, -17,
            -9, -1, 109, -26, 42, -34, 36, -42, -121, -112, -117, 37, -104, -84, 89, 21
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 48)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        // wipe is called only once decrypt has returned, and before any text is built.
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
