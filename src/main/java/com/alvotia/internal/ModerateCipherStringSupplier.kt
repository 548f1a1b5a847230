/*
 * Yields a string by splitting a 48-byte array into a 16-byte IV and 32 bytes of ciphertext,
 * decrypting with a fresh table, and decoding the result as UTF-8.
 */
package com.alvotia.internal

internal object ModerateCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(24, 81, -12, -77, 42, 73, 32, 53, -77, 80, 43, -39, 34, 14, -29, 66, 25, -12, 27, 103, 123, -33, -94, -115, 30, -101, 97, 18, -14, 100, -107, -116, 120, 94, -80, 120, 106, 111, -104, -116, -44, -28, -105, 102, 41, 21, 48, 81)
        // The table is built inside invoke and is not kept in a field, so no table is held between
        // calls.
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 48)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
