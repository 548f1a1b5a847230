/*
 * Supplies a string decoded from a 32-byte literal, rebuilding the key table and the cipher on
 * every call instead of caching the result.
 */
package com.alvotia.internal

internal object ShortCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(22, 41, -9, 126, 98, -50, -106, -107, 2, -48, -119, -69, -42, 119, 81, -77, -125, 10, 15, -101, 81, -11, 80, -29, -72, -55, 85, 9, -34, -26, -32, 39)
        val table = ByteTableFactory.buildShortTableA()
        // The 16-byte IV and the 16-byte ciphertext are separate copies, so the literal itself is
        // never passed to the engine.
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 32)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
