/*
 * Decrypts a 32-byte embedded array into a string on every call, with its first 16 bytes as the IV
 * and its last 16 as ciphertext.
 */
package com.alvotia.internal

internal object NarrowCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-53, 104, -11, -36, -33, 92, 106, -107, 120, 115, 90, 44, -83, 1, 65, 26, -55, 76, 70, -21, -103, 11, -113, -19, 60, 111, -54, 102, 9, 83, 76, -78)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 32)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        // trim removes whitespace at both ends of the decoded text but keeps any inner whitespace.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
