/*
 * Turns a fixed byte payload into a string on every call. The first 16 bytes go to CipherEngine as
 * the iv and the remaining 96 bytes as the ciphertext, under a key built by
 * ByteTableFactory.buildShortTableA().
 */
package com.alvotia.internal

object EncryptedStringHolder01 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -109, 56, -12, 55, -84, -61, -36, 17, -96, -83, 9, -102, -112, 17, 50, 104,
            102, -113, 111, -61, 108, -88, 19, 97, -102, 56, -106, 93, -48, -36, 20, -111,
            106, -42, -122, 37, 41, -59, -95, -37, -119, 80, -74, 25, -30, 119, -25, -83,
            -55, 15, -128, -44, -48, 88, 93, -15, -6, -112, 11, -118, -60, 125, -47, -7,
            15, -63, 93, -82, 101, -2, -126, -65, 36, 43, -118, -55, -66, 45, 114, 35,
            78, 8, 91, 120, 88, 97, 52, 10, 28, -39, -117, 114, -36, -95, -86, -99,
            32, -44, -32, 71, 16, -57, -83, -95, 1, 49, 24, -51, -90, -39, 40, -13
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The end index 112 equals the payload size, and copyOfRange throws if the end index is
        // larger, so the array and this bound must change together.
        val ciphertext = payload.copyOfRange(16, 112)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
