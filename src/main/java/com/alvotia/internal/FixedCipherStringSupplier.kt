/*
 * Decodes one string from a 32-byte embedded array, and repeats the work on every invoke because
 * the object keeps no state between calls.
 */
package com.alvotia.internal

internal object FixedCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-121, 87, 79, -88, -77, 48, -53, 11, -103, -44, -15, -49, -108, -104, -9, -74, -3, -45, 33, 28, -59, 50, -16, 81, 58, -14, 111, 20, -113, 115, 32, 90)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 32)
        val cipher = CipherEngine(table.bytes, iv, null)
        // decrypt receives only the 16 bytes after the IV, since the IV was already handed to the
        // engine's constructor.
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
