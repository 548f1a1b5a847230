package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString08 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-51, -46, -103, -22, 15, 14, 32, 77, -96, 91, -17, 20, -23, -4, 18, -100, 34, 92, 10, -34, 100, 52, 89, 90, -79, -41, -13, -54, 65, 81, 52, -109)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Payload length is 32: 16 bytes of IV and 16 of ciphertext. A longer payload needs this
        // bound changed.
        val ct = payload.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Surrounding whitespace is trimmed.
        return String(pt, Charsets.UTF_8).trim()
    }

}
