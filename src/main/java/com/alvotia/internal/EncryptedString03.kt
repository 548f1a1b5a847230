package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString03 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(96, 63, 50, -33, 76, -85, 93, 28, 66, -9, -62, 4, -21, -114, -69, 100, 103, 84, 123, 40, 80, -46, -79, -64, 11, 42, 52, -40, -37, -57, 124, -1, -46, 21, 53, 99, 58, 2, 19, -88, 93, 90, 66, 20, 17, -74, -52, -66, -11, 6, 90, 41, 113, -39, -55, 49, -7, 41, 98, 89, -80, 106, 12, 62)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // A 64-byte payload minus the 16-byte IV leaves 48 bytes of ciphertext, read from index 16
        // up to 64 exclusive.
        val ct = payload.copyOfRange(16, 64)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // Wiping comes only after decrypt has returned.
        table.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }

}
