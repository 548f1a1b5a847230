/*
 * Produces one text from a 64-byte array: CipherEngine decrypts bytes 16 to 63 using bytes 0 to 15
 * as key and table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda9 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-7, 20, 65, -88, 109, 100, 81, -36, -1, -5, 19, -53, 29, -73, 105, 77, -85, 96, 67, -79, -57, -82, -24, 94, -108, 25, -39, 110, -4, -101, -58, 90, -117, 27, -74, 37, 46, 26, -96, -34, 12, 83, 63, -24, 90, 1, 127, -98, -63, 9, -83, -73, -2, 75, -90, -125, 114, 43, 107, -104, -57, -24, 5, -123)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        // Taking 16 until 64 yields 48 ciphertext bytes, three 16-byte blocks.
        val ciphertext = enc.copyOfRange(16, 64)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        table.wipe()
        // After the table is wiped, the bytes are decoded as UTF-8 and surrounding whitespace is
        // trimmed.
        return String(pt).trim()
    }
}
