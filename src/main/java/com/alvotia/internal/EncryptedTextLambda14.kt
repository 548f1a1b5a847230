/*
 * Produces one text from a 48-byte array by splitting it at index 16 into a key and a 32-byte
 * ciphertext for CipherEngine.
 */
package com.alvotia.internal

internal object EncryptedTextLambda14 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-20, -72, 69, 66, -48, 37, -15, 116, 33, 63, 106, 115, -10, 33, -76, -27, -38, 103, -86, -34, -10, -32, 60, 75, 60, -14, 1, -74, -89, -58, -35, -4, -59, -127, -66, -61, -21, 71, -89, -24, 62, 31, 0, -85, -29, -124, -45, -83)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        // copyOfRange's end is exclusive, so 16 until 48 yields exactly 32 bytes.
        val ciphertext = enc.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // Wiped only after decrypt has returned, so the table is not cleared mid-call.
        table.wipe()
        return String(pt).trim()
    }
}
