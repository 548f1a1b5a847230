/*
 * Each invoke rebuilds the short table, decrypts the 32 bytes that follow a 16-byte IV prefix in
 * its 48-byte literal, and returns the trimmed UTF-8 string.
 */
package com.alvotia.internal

internal object ExtendedCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-46, -55, -111, -35, 95, 62, 101, 114, 59, 10, -10, -99, 82, -45, 78, 82, 120, -25, -38, 78, -51, -53, -18, 93, 48, -101, 38, 91, -99, 91, 82, -103, 102, -32, -28, 25, 33, -79, -10, -100, 81, 49, 13, 0, -60, 25, -46, -22)
        val table = ByteTableFactory.buildShortTableA()
        // The IV must be the array's first 16 bytes; shifting this split would change both the IV
        // and the ciphertext passed to decrypt.
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 48)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
