package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString05 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(45, 122, -48, 56, -41, 125, 17, -19, 42, 98, -40, 50, -79, 62, 13, 103, 96, 107, -32, -60, 124, -78, 96, -44, 63, 103, -29, -79, 94, 99, -124, -107, 24, 117, -12, -75, -64, 58, -91, 68, -22, 58, 81, 114, 50, -16, 108, -123)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // End index 48 equals the payload length. copyOfRange throws if it exceeds the array size.
        val ct = payload.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // The decoded text is returned with outer whitespace removed.
        return String(pt, Charsets.UTF_8).trim()
    }

}
