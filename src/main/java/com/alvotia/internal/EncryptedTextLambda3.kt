/*
 * Produces one text: the 32-byte array's first 16 bytes key CipherEngine, which decrypts the other
 * 16 using a new table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda3 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(54, 110, 125, -118, -105, 111, 23, 57, -15, -47, 28, -71, 61, -120, 47, 49, -34, -77, -5, -29, -105, 11, -55, -78, 58, -87, -79, -37, -90, 19, -35, 48)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // Wiped after decrypt so the table is intact for the whole call.
        table.wipe()
        return String(pt).trim()
    }
}
