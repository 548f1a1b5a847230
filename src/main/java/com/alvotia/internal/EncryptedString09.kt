package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString09 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-17, 38, 19, 113, 122, 46, -6, 114, 29, 77, -114, -119, -2, -54, -60, 111, 92, -72, -48, -38, 91, 65, -59, 88, -30, -85, 39, -118, -110, 87, 70, 22, 112, -52, -5, 107, -11, 47, 48, -50, 59, 55, 25, 96, -72, -116, -104, -26)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // With a 48-byte payload, the ciphertext spans indices 16 to 47, which is 32 bytes.
        val ct = payload.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // This runs only once decrypt has returned.
        table.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }

}
