/*
 * Supplies a decrypted string: the first 16 bytes of e are the iv, and the remaining 16 are the
 * ciphertext.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier122 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            16, -122, -72, -126, -64, 22, 64, -106, -64, -14, -22, 6, -47, -34, -45, 15,
            61, -89, -90, -93, -31, -113, -112, -110, 110, -90, -101, 62, -50, -87, -19, -117
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        // The UTF-8 text is trimmed, so any leading or trailing whitespace in it is dropped.
        return String(pt, Charsets.UTF_8).trim()
    }
}
