package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString02 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-118, 28, 105, 25, -58, 26, -6, -65, -46, -96, -76, 109, -69, -23, 109, -22, -71, -34, -36, 52, 88, 61, 10, -56, -101, 113, 118, 51, -1, -99, 39, -28, -47, 20, 60, -57, 99, -15, 5, 33, 11, 1, -18, -1, -119, 27, -23, 75)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The payload holds 48 bytes: a 16-byte IV, then 32 bytes of ciphertext. A longer payload
        // needs this end index raised.
        val ct = payload.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Whitespace at either end is trimmed.
        return String(pt, Charsets.UTF_8).trim()
    }

}
