/*
 * Supplies a string decrypted from embedded bytes on every invoke, with nothing cached between
 * calls.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier6 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            64, -32, 30, -98, 54, 3, 78, -97, 122, -111, -70, 53, 25, -97, -120, -118,
            19, -10, 47, 48, -109, -85, -48, -59, -126, -45, 24, 126, 87, -58, -3, 92
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        // Of the 32 bytes, indices 16 to 31 form ct.
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
