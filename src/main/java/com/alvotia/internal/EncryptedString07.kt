package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString07 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(111, 100, 73, 3, -87, -103, 43, -37, -46, 69, 42, -121, -37, -5, 89, 50, 21, 43, -111, -113, -39, 38, -72, 91, -113, 62, 97, 49, -15, -68, -40, 115, 95, 99, 15, 64, 64, -99, 92, 26, 100, -48, -49, -22, 104, -117, 96, 85)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Bytes 16 to 47 are the ciphertext, 32 bytes in all.
        val ct = payload.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // Wiping comes only after decrypt has returned.
        table.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }

}
