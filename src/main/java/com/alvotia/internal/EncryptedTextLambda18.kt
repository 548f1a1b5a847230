/*
 * Produces one text from a 48-byte array: CipherEngine decrypts bytes 16 to 47 using bytes 0 to 15
 * as key and table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda18 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-5, 101, -120, 98, -90, -56, -90, 43, 80, -37, 96, -95, 21, -121, -81, -95, -4, -39, 5, 104, 90, -34, 27, 73, 18, -9, -22, 64, -14, -127, 104, -114, 76, 35, -121, -107, -124, 57, 35, 96, 2, -31, 120, -3, 58, -55, 3, 40)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        // Copying 16 until 48 yields 32 bytes, two 16-byte blocks.
        val ciphertext = enc.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is wiped only after decrypt is done with it.
        table.wipe()
        return String(pt).trim()
    }
}
