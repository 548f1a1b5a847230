/*
 * Decrypts a 48-byte embedded array on each invoke and returns the trimmed UTF-8 text, splitting
 * it into 16 IV bytes followed by 32 ciphertext bytes.
 */
package com.alvotia.internal

internal object ExpandedCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-102, 46, 90, 41, -36, 52, -89, -58, -48, -38, -76, -37, 6, 91, -107, 81, 101, -21, 30, -11, 99, 98, 62, -1, -95, -61, -119, -41, 39, 25, 49, -41, -10, 72, 46, -26, 125, 81, -56, -73, 10, -24, 53, 19, -96, -106, -128, -20)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 48)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        // Wiping happens after decryption and before decoding, so the table is not needed for the
        // String conversion.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
