/*
 * Returns a string decoded from 96 stored bytes. As in the other holders, the key comes from
 * buildShortTableA, and the third CipherEngine argument is null.
 */
package com.alvotia.internal

object EncryptedStringHolder07 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -15, -121, 3, 96, 109, -69, 1, -65, 126, -26, 111, 65, 78, 69, -95, -112,
            -13, 27, 59, 39, 21, 89, 43, 86, 99, 24, -28, 117, 105, -104, -50, 48,
            -83, 10, -40, -11, -58, 61, -94, 18, -22, -92, 101, 99, 43, 80, 66, -76,
            82, 37, 124, -7, -97, -78, -35, -9, 70, -67, 124, -31, -49, -29, 48, 49,
            5, -122, 55, 65, 44, -123, 126, 16, 30, 106, -45, -53, -46, -86, -86, 108,
            24, 122, -14, -22, 17, -52, -38, -98, 86, -61, -38, 53, -40, -34, 4, -17
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The slice from 16 until 96 yields 80 ciphertext bytes, five times 16. The end bound must
        // match payload.size, or copyOfRange throws.
        val ciphertext = payload.copyOfRange(16, 96)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
