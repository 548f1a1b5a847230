/*
 * Converts 48 stored bytes into a trimmed UTF-8 string by decrypting bytes 16-47, with the iv in
 * bytes 0-15 and the key from buildShortTableA.
 */
package com.alvotia.internal

object EncryptedStringHolder12 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -117, -2, -124, -70, 110, -2, 11, 110, 111, 22, 119, -36, 115, -53, 6, 89,
            -48, -54, 61, 5, -119, -8, -102, 23, -107, -87, -1, -56, 86, 58, 10, -85,
            30, 120, -119, 44, 9, -42, 47, 89, -102, -80, 33, 30, 80, -34, -35, -5
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The end index 48 is exactly payload.size, and any larger bound would throw.
        val ciphertext = payload.copyOfRange(16, 48)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
