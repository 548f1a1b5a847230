/*
 * Each invoke decrypts a 48-byte literal with a newly built short table, using bytes 0–15 as the
 * IV and bytes 16–47 as ciphertext, and returns the trimmed text.
 */
package com.alvotia.internal

internal object MediumCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-98, 83, -116, 45, -65, -11, -125, 94, 2, -112, 18, 82, 23, 102, -99, 8, 80, -23, -38, -49, -73, -105, -110, 26, -100, 64, -57, -45, -57, -56, 93, 76, -86, 20, -64, 108, 63, -39, -97, -87, -7, -14, 21, -3, 111, -121, 54, -93)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 48)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        // The bytes are decoded as UTF-8 before trim, so trimming acts on characters, not on raw
        // bytes.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
