package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString14 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(117, -61, 57, 84, -80, 0, 8, -30, 120, 5, 14, -72, -99, -63, -68, -74, 37, -52, 95, -6, -124, 111, 64, -39, -22, 20, -109, 80, 9, 60, -21, -110, -67, 81, -30, 6, -53, 115, 35, -74, 76, -28, 112, -50, 100, 62, 115, 9, -29, -50, -3, -47, 8, 48, -81, -74, -45, -112, -45, 66, 8, 13, 8, -18, 49, 66, -110, -6, 9, 56, -42, 120, -108, 28, 104, -1, 69, 9, 13, -125, -72, 110, 6, 104, 39, -5, -11, -39, -22, 79, -102, 109, -64, 30, -3, 48)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // This is the longest payload here at 96 bytes, so 80 bytes of ciphertext follow the
        // 16-byte IV. The end index must track the payload length.
        val ct = payload.copyOfRange(16, 96)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // Wiping follows only once decrypt has returned.
        table.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }

}
