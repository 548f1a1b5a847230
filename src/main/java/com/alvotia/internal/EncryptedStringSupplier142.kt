/*
 * Decrypts one embedded value per invoke, with buildShortTableA supplying the bytes handed to
 * CipherEngine.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier142 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            117, 69, -95, -14, 43, -20, 105, -45, 46, -47, -55, -31, 15, -81, 88, 76,
            79, -128, 114, 27, 27, 56, 113, 125, 38, -56, 106, -6, -23, 69, 48, -119
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        // The byte array has already been split into a 16-byte iv and a 16-byte ct before decrypt.
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
