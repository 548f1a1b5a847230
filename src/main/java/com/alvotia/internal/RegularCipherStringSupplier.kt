/*
 * On each invoke, decrypts the 32 ciphertext bytes that follow a 16-byte IV in a 48-byte literal
 * and returns the decrypted bytes as trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object RegularCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(20, -63, 110, -86, 42, 124, -17, 113, 92, -24, 30, 106, -56, -12, 106, 101, -85, -78, 74, 9, -99, -120, -68, -6, -77, -96, -16, 94, -80, -52, -16, 46, 123, -37, -16, -77, -119, 10, 106, 93, 48, 114, -54, -59, 53, 98, 18, 121)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 48)
        // The engine is created on each call from the table's bytes and the IV, and it is dropped
        // when this call ends.
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
