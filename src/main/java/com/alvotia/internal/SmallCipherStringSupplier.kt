/*
 * Decrypts a built-in 32-byte array to a string each time it is called, keying CipherEngine with a
 * freshly built short table.
 */
package com.alvotia.internal

internal object SmallCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(96, 44, 69, 127, 12, 115, -76, -78, -49, 80, 78, 117, 15, -39, 82, -75, 123, 80, -75, 77, 45, 33, 97, 117, -116, 48, -76, 19, 93, 97, -32, -9)
        val table = ByteTableFactory.buildShortTableA()
        // For this 32-byte array, the split leaves exactly 16 ciphertext bytes after the IV.
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 32)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
