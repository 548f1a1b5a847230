package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString13 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-35, -125, -120, 28, -52, 88, 99, 10, -47, 6, -18, 41, -36, -82, 121, 97, 20, -26, 1, -2, 108, -127, -66, 75, -34, -11, -83, -57, 69, 17, 22, 103)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // There are 32 bytes in all: the IV, then 16 bytes of ciphertext.
        val ct = payload.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Leading and trailing whitespace are trimmed.
        return String(pt, Charsets.UTF_8).trim()
    }

}
