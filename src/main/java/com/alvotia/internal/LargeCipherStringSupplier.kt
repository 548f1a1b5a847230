/*
 * Converts a 48-byte built-in array into a string on each call in this order: 16 leading IV bytes,
 * 32 ciphertext bytes, decryption, table wipe, then UTF-8 decoding and trimming.
 */
package com.alvotia.internal

internal object LargeCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-50, 113, -101, 83, 14, -20, 63, -23, -113, 2, -68, 86, -95, 84, 127, -112, -29, 103, -13, 90, -73, 13, 13, -60, -7, -112, -112, 23, 31, -40, -51, -122, -35, 44, -20, -104, 14, -29, -1, 0, 33, 70, -106, 108, -41, 48, -102, 66)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 48)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        // If decrypt throws, this line is not reached and the exception propagates to the caller.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
