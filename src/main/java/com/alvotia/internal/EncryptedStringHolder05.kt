/*
 * Every invoke repeats the same sequence: build the table key, split the payload into a 16-byte iv
 * and 32 bytes of ciphertext, decrypt, wipe the key, and decode.
 */
package com.alvotia.internal

object EncryptedStringHolder05 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -40, 72, 80, -56, 18, 125, 29, -94, 62, 108, -66, 41, 96, 86, -46, -12,
            58, 101, -75, 77, 28, -2, -15, 28, -72, 79, -21, 50, 52, 43, -102, 45,
            37, 1, -1, -15, 8, -14, -42, -119, 77, -19, -86, 110, -41, -16, -111, 87
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 48)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        // Bytes that are not valid UTF-8 become replacement characters instead of raising an
        // exception.
        return String(result, Charsets.UTF_8).trim()
    }
}
