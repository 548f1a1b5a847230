/*
 * Holds 112 bytes and recomputes the same string each time it is invoked, with no field storing
 * the result. CipherEngine receives the key table bytes, the first 16 payload bytes and null.
 */
package com.alvotia.internal

object EncryptedStringHolder09 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -116, 3, -34, -125, -33, 81, 94, 107, -26, -10, -121, 112, -5, -70, -46, 118,
            68, -102, -122, 83, 117, 88, -29, 94, -17, 60, -17, 34, 10, -49, -22, 73,
            -26, 109, -112, -72, -62, -82, 68, 102, 100, -113, -113, -63, 55, -64, -16, 107,
            11, 75, 70, -74, 56, 109, 27, 80, -3, 118, -117, 83, -124, -44, 102, 81,
            -20, -116, 119, -82, 11, -69, 1, -96, 109, -118, 98, 114, 107, -127, 62, 81,
            15, 1, -72, -36, -28, -127, -22, 122, -95, -52, -43, -113, 83, 75, 82, 119,
            -118, 74, 110, 60, 39, 26, -105, -75, -24, -102, -48, 89, 54, 7, -83, -53
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // copyOfRange excludes its end index, so 16 until 112 gives 96 bytes and keeps the iv
        // bytes out of the ciphertext.
        val ciphertext = payload.copyOfRange(16, 112)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
