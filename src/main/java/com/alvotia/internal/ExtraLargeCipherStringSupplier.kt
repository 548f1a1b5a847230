/*
 * Returns a string recovered from a 64-byte literal whose first 16 bytes are the IV and whose
 * remaining 48 are ciphertext, decrypted with a fresh short table on each call.
 */
package com.alvotia.internal

internal object ExtraLargeCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(27, -78, -12, -109, -106, -89, -85, -126, 13, 71, 101, -72, 59, -27, 38, 40, -43, 105, -78, -40, 53, 106, 105, -90, 36, 85, 109, 86, 27, -108, 70, -11, 68, -88, 41, -98, 119, -115, -96, 19, 75, 107, -54, -89, 56, 51, -34, 94, -11, -101, -15, 40, -17, -85, 5, -50, -104, -98, -51, -46, -108, 17, 29, -11)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // The end index 64 equals the array length, so all 48 bytes after the IV are decrypted.
        val ciphertext = encrypted.copyOfRange(16, 64)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
