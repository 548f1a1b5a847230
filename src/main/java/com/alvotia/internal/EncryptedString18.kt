package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString18 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(-123, -121, 109, -91, 21, -93, -89, -70, -42, -79, 68, 71, 15, -24, 40, 96, -62, -53, -108, 113, 36, -13, 58, -97, 65, -10, 1, 22, -53, 105, -58, -57, 42, -119, 31, 65, -80, -75, -88, 102, -26, -13, -46, 112, 59, 40, -124, 125)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // There are 48 bytes total: 16 for the IV and 32 of ciphertext. This end index must track
        // the payload length.
        val ct = payload.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // The wipe runs only after decrypt has returned.
        table.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }

}
