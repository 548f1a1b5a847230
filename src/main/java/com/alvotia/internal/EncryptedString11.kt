package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString11 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-85, 22, -112, 7, 8, 19, -47, 42, -118, 126, 47, 13, 126, 90, -14, 31, -69, 91, -33, 32, -14, -100, 36, -32, -80, 99, -75, -78, -124, -53, 113, -25, -60, 57, 122, -11, 87, -25, -31, 101, -38, -35, -88, 80, -31, -119, -112, -66)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // A 48-byte payload less the 16-byte IV gives 32 bytes of ciphertext. Keep this index
        // equal to the payload length.
        val ct = payload.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // The result is trimmed.
        return String(pt, Charsets.UTF_8).trim()
    }

}
