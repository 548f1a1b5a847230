/*
 * Decrypts an embedded 32-byte array into a string each time it is invoked, using a table from
 * ByteTableFactory as the key bytes for CipherEngine.
 */
package com.alvotia.internal

internal object CompactCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-40, -39, -17, 93, 81, -7, 6, 10, 113, -13, 116, 76, 46, 40, 72, -38, 73, 21, 23, -6, -21, -103, 54, 110, 114, 43, -22, -65, 43, -26, 58, -64)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 32)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        // The table is wiped only after decrypt has returned, because the engine was built from
        // its bytes.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
