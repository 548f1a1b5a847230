package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString04 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(20, 76, -39, 26, 44, -50, -16, 6, -76, 20, 57, -88, -4, -79, -65, 115, -20, 59, 54, -26, 48, -126, -17, 6, 67, 41, 60, 62, 54, 14, 26, 10, -85, -20, 107, -27, 70, 49, -84, 26, -9, -27, 62, 112, 82, 106, -8, 105)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // There are 48 bytes in all, so 32 bytes of ciphertext follow the IV. The end index must
        // match the payload size.
        val ct = payload.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // The result is trimmed.
        return String(pt, Charsets.UTF_8).trim()
    }

}
