package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString17 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-22, -97, -80, 10, -3, 75, -113, -74, -58, -97, 69, -78, 11, 62, 95, 67, 113, -57, 32, -50, -108, -106, 100, -108, -77, -77, 75, -120, -101, 50, 52, -70)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The ciphertext is bytes 16 to 31, 16 bytes in all. Raise this bound if the payload
        // grows.
        val ct = payload.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // The text is returned trimmed of outer whitespace.
        return String(pt, Charsets.UTF_8).trim()
    }

}
