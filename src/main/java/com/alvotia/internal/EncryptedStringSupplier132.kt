/*
 * Turns a 48-byte embedded array into a string on each call, as 16 bytes of iv and 32 of
 * ciphertext, decrypted with table bytes.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier132 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            -90, -67, -23, 77, 49, -1, -51, 120, 107, -83, -68, 103, 47, -12, 38, 103,
            -113, -116, 83, -69, 4, 87, 54, -81, -109, -85, -63, 35, -68, -100, -43, -33,
            42, -3, 118, 95, 102, 11, -7, 53, -9, -27, 117, -80, 121, -48, 93, 62
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        // Wiping follows decryption, so the table is cleared before the text is returned.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
