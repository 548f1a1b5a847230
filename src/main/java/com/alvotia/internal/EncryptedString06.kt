package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString06 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-13, -9, -6, 104, -27, 40, 94, 92, 127, 121, 123, 121, 92, 97, 7, 40, 81, 110, -56, 98, 94, -75, 44, 14, -3, 58, 115, 72, 75, -36, 90, 52)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The payload is only 32 bytes, so the ciphertext is just 16 bytes after the IV.
        val ct = payload.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Outer whitespace is trimmed.
        return String(pt, Charsets.UTF_8).trim()
    }

}
