/*
 * The payload is 32 bytes, so the iv is bytes 0-15 and the ciphertext is the single 16-byte span
 * from 16 to 31.
 */
package com.alvotia.internal

object EncryptedStringHolder06 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -74, 9, 11, 111, -49, 9, -27, -93, 107, 11, -125, 109, 38, 17, -107, 1,
            85, 93, 75, 106, -55, -87, -61, -43, -40, -121, 84, -28, 54, 59, 96, 74
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 32)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        // Because of trim, the returned text never begins or ends with whitespace.
        return String(result, Charsets.UTF_8).trim()
    }
}
