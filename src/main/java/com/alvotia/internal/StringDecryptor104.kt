/*
 * The first 16 bytes of the array serve as the key and the last 16 as the ciphertext, decrypted
 * afresh with a newly derived table on every call.
 */
package com.alvotia.internal

internal object StringDecryptor104 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(78, -102, -117, -44, -118, 90, 32, -71, 64, 12, 112, -48, -33, 123, 44, -99, -82, 109, 107, -104, 124, 17, 50, -38, -39, 95, -111, -60, -25, -105, -106, 38)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        // The table is released before the String is built, once decrypt has already returned.
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
