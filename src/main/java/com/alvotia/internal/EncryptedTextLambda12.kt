/*
 * Produces one text by decrypting the second half of the 32-byte array with CipherEngine, keyed by
 * the first half, over a freshly built table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda12 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(22, -79, -100, 88, 60, 49, -19, 19, 43, -124, -33, 93, -20, 80, -107, 90, -69, 107, -3, 53, 105, 95, 32, -64, -50, 30, 112, 58, 20, 76, 20, -113)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // Wiping follows decrypt so the table bytes stay unchanged during the call.
        table.wipe()
        return String(pt).trim()
    }
}
