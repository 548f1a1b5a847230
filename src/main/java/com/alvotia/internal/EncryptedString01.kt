package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString01 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-26, 75, 6, -128, -66, -125, -112, 1, 100, -121, 9, 74, -22, 70, 36, -18, -78, -75, 32, 6, 114, 85, 32, 59, -58, -125, 109, 46, 110, -55, -126, 21, -122, 12, -35, 44, -17, -92, -118, 24, 72, 38, 41, -112, -9, -27, 76, -55, 42, 15, -1, -50, 36, -23, 103, 84, 51, -33, 20, -76, 53, 10, 91, -31)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The payload is 64 bytes, so the ciphertext is bytes 16 to 63 (48 bytes). If the payload
        // is resized, this bound must change too.
        val ct = payload.copyOfRange(16, 64)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Leading and trailing whitespace is dropped.
        return String(pt, Charsets.UTF_8).trim()
    }

}
