/*
 * Produces one text by decrypting bytes 16 to 31 of the 32-byte array with CipherEngine, using
 * bytes 0 to 15 as key and a freshly built table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda10 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-93, -31, 22, -35, -15, -19, 57, 101, 20, -36, 65, -13, 96, 124, 69, 72, -80, -117, 114, -89, 81, -9, -59, 102, 13, 72, -28, -82, 17, 74, 100, -59)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is cleared only once decryption has finished with it.
        table.wipe()
        return String(pt).trim()
    }
}
