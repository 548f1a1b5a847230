/*
 * Decrypts a 48-byte literal on each call: the first 16 bytes set up CipherEngine as its IV, the
 * next 32 are decrypted, and the trimmed UTF-8 string is returned.
 */
package com.alvotia.internal

internal object WideCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-112, -30, 91, -43, -70, 76, 33, -22, 56, 31, -120, -97, -110, 54, 114, 2, 54, -113, -95, -97, 127, -111, 119, -41, 20, 46, -7, -46, 15, -2, -98, 26, -28, 116, -10, 21, -25, 114, 117, -10, -37, 88, 33, -45, 125, -23, -95, 13)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // The range 16 until 48 gives 32 bytes, twice the IV length.
        val ciphertext = encrypted.copyOfRange(16, 48)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
