package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString12 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(76, -76, -102, -70, 90, -111, -71, 12, 100, 66, -122, 114, -28, 48, 80, 59, -75, -6, 8, 86, 81, 88, 45, -127, 58, -50, 42, 111, -24, -55, 38, -10, -16, 9, 113, -23, -20, 71, 55, 18, 5, -106, 78, -4, -93, -39, -34, -88)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The ciphertext covers indices 16 through 47, 32 bytes. copyOfRange throws if the end
        // index passes the array size.
        val ct = payload.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // The table is wiped after decrypt, not before.
        table.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }

}
