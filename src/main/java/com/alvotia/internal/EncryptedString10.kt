package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString10 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-8, -30, -54, -80, 79, 127, -43, 89, 76, 52, -107, 111, 39, -65, 18, 90, 87, 3, -85, 5, 8, -125, 126, 26, -55, -32, 39, 36, -46, 96, 99, 54)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The ciphertext is bytes 16 to 31 of the 32-byte payload, 16 bytes in all.
        val ct = payload.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Whitespace at both ends is removed.
        return String(pt, Charsets.UTF_8).trim()
    }

}
