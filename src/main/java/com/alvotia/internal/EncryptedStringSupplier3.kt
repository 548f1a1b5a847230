/*
 * Returns a fixed decrypted string each time it is invoked, recomputing it from embedded bytes
 * rather than storing it.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier3 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            81, -21, -112, -13, 80, -21, 76, -14, 7, -111, -56, -70, 22, 113, 42, 59,
            1, 55, 50, -94, -120, 97, 2, 98, -26, -104, -22, -87, -28, -95, -106, -106
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        // Wipe follows decrypt, which keeps the table bytes unchanged while decrypt runs.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
