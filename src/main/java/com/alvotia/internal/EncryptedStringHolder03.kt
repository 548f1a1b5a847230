/*
 * As an object of type () -> String, it can be passed wherever a string supplier is expected and
 * called as EncryptedStringHolder03(). Each call rebuilds the key and the engine.
 */
package com.alvotia.internal

object EncryptedStringHolder03 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -8, 49, 77, -123, 83, 38, 23, 32, 119, 93, 49, 47, 119, 17, 97, -46,
            -91, -50, -53, 53, -21, -96, 38, -115, 90, 13, -111, -4, -94, -118, -96, -65,
            51, -19, -7, -99, 125, -87, -97, -98, -81, -17, -22, -98, -81, -120, 23, -123
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The ciphertext is bytes 16 to 47, which is 32 bytes.
        val ciphertext = payload.copyOfRange(16, 48)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
