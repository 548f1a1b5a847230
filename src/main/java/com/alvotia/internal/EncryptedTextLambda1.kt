/*
 * Produces one text by decrypting the last 16 bytes of the embedded 32-byte array with
 * CipherEngine, using its first 16 bytes as key and table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda1 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(26, 86, 117, 107, 28, -13, -6, -125, 70, 124, 54, 107, 42, 37, -91, 114, 91, 41, -108, -96, 57, 19, -43, 120, 2, 29, 85, -80, -38, 126, 99, -96)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // Wiped only after decrypt returns, so the table is intact throughout decryption.
        table.wipe()
        return String(pt).trim()
    }
}
