/*
 * Produces one text by splitting the 32-byte array at index 16 into key and ciphertext and
 * decrypting it with CipherEngine over table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda6 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(118, 100, 109, 72, -123, 78, -19, -58, 10, 82, 77, -53, 48, 82, -38, -31, 110, -77, 106, -93, 47, 17, -85, 47, -20, -41, 40, 111, 19, -27, -123, 9)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // Clearing follows decryption so the table is not altered mid-call.
        table.wipe()
        return String(pt).trim()
    }
}
