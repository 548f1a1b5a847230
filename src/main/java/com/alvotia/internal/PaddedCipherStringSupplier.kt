/*
 * Turns a fixed 32-byte array into a string on each call: 16 IV bytes and 16 ciphertext bytes go
 * through CipherEngine decryption, keyed by a fresh short table.
 */
package com.alvotia.internal

internal object PaddedCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(101, -104, 36, -67, -53, -91, -12, -97, 13, -68, 37, 92, 50, -86, 100, 113, 114, 31, 66, -100, 16, -109, -5, 1, -112, 99, -16, 87, -88, 61, -66, 123)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 32)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        // The wipe follows decrypt, so the table's bytes are still intact while the engine uses
        // them.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
