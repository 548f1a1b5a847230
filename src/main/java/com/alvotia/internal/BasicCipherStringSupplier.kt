/*
 * Returns one fixed string by decrypting a built-in 32-byte array on every call; nothing is
 * cached, so each call rebuilds the table and repeats the work.
 */
package com.alvotia.internal

internal object BasicCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-94, 89, -45, -107, -45, 126, 87, -52, 115, -52, -31, 38, -59, 4, 91, -19, -57, -95, 103, -59, 57, 56, -71, -113, -86, 123, -122, -53, -88, -57, 52, -42)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // copyOfRange's end index is exclusive, so bytes 0–15 become the IV and bytes 16–31 become
        // the 16-byte ciphertext.
        val ciphertext = encrypted.copyOfRange(16, 32)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
