package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString15 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(9, 61, 47, -11, 110, 79, -38, 80, 18, 60, 36, 13, 33, 75, 6, 61, -67, -40, 72, -98, 39, 41, -14, 98, -55, 47, 64, -86, 27, -99, -91, 61)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The 32-byte payload leaves 16 bytes of ciphertext after the IV.
        val ct = payload.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Whitespace at either end is dropped.
        return String(pt, Charsets.UTF_8).trim()
    }

}
