/*
 * Produces a string from a 48-byte literal: the first 16 bytes go to CipherEngine as its IV, the
 * other 32 are decrypted, and the result is read as UTF-8.
 */
package com.alvotia.internal

internal object DefaultCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(7, -4, 39, -87, 66, -111, 127, -69, 21, -39, 23, -40, 67, 61, -21, -127, 22, 122, 92, -115, 48, -109, 43, -87, 78, 118, 102, -12, 16, -21, 109, -31, 123, -28, -73, -99, -26, -35, 106, -78, -18, -106, 103, 27, 82, 88, -71, 80)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val ciphertext = encrypted.copyOfRange(16, 48)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        // trim strips leading and trailing whitespace, so whitespace at either end of the decoded
        // text never reaches the caller.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
