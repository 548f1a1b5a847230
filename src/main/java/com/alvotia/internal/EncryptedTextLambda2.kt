/*
 * Produces one text from a 48-byte array whose first 16 bytes key CipherEngine and whose last 32
 * bytes are the ciphertext.
 */
package com.alvotia.internal

internal object EncryptedTextLambda2 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(98, 11, -107, 35, 24, 108, -112, 63, 2, 15, -62, 60, -55, -16, -25, -49, -59, 15, -24, -58, -88, 87, 86, 3, 41, -98, 17, 46, -21, 60, 98, 3, -77, -101, -47, 1, -105, 93, 9, 24, -53, 98, 53, 50, -124, -122, -7, 29)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        // The end index is exclusive, so 48 - 16 gives 32 ciphertext bytes.
        val ciphertext = enc.copyOfRange(16, 48)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is cleared once decryption has returned.
        table.wipe()
        return String(pt).trim()
    }
}
