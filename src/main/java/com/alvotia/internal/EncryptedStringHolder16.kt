/*
 * Each invoke decodes the same 32 bytes: the prefix 0-15 is the iv and bytes 16-31 are the
 * ciphertext.
 */
package com.alvotia.internal

object EncryptedStringHolder16 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -21, -33, 10, 85, -14, -109, -77, -52, -79, -72, -81, 104, 78, 39, 111, -90,
            -128, 59, -111, 71, -95, 112, 20, 75, 69, -33, 117, -101, -11, 39, 84, 97
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 32)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        // wipe follows decrypt, and the key object is not read after this call.
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
