/*
 * Splits a 48-byte array into iv and ciphertext, decrypts with CipherEngine and the
 * buildShortTableA key, and returns the UTF-8 text.
 */
package com.alvotia.internal

object EncryptedStringHolder15 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -122, 51, 115, 70, -81, 16, 3, -70, 50, -111, 36, 67, -43, -52, 87, -6,
            51, 35, 25, 50, -54, -83, -63, 110, -14, -106, 59, -79, -105, 8, -94, -65,
            -86, -112, 35, -113, -57, 73, -117, -63, 96, -109, -52, -102, -13, -91, -128, -70
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Bytes 16-47, 32 in all, form the ciphertext, and a change to the array length needs the
        // same change here.
        val ciphertext = payload.copyOfRange(16, 48)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
