/*
 * Returns a string held as a 32-byte encrypted literal, decrypting the last 16 bytes with the
 * first 16 as the IV on every invoke.
 */
package com.alvotia.internal

internal object TinyCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-94, -54, 1, -42, 3, 103, 100, 111, 6, 53, -86, -58, 51, -57, 46, 94, -42, -92, 36, 102, 30, -45, 95, 119, 127, -120, 29, 51, 64, -74, -120, 23)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 32)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        // Wiping comes before decoding, and the plaintext bytes themselves are not cleared but
        // become the returned String.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
