/*
 * Each invoke takes bytes 0 to 15 as the key and bytes 16 to 63 as the 48-byte ciphertext, then
 * decrypts them with a table derived for that call.
 */
package com.alvotia.internal

internal object StringDecryptor124 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-19, -28, 35, -86, 6, -84, 30, 16, -52, 111, 15, -92, 122, -102, 0, 59, -14, -71, 48, -126, -6, 8, 20, 15, 117, -110, 20, 92, -10, -118, 103, -29, -107, -66, 30, 19, -85, 117, -97, 104, -43, 82, -86, -111, 10, -99, 28, 15, 50, 71, 66, -124, -87, -25, -30, -101, 44, -98, 108, 94, 97, -23, 67, -31)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 64)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        // The plaintext is decoded as UTF-8, and whitespace at either end is removed.
        return String(plain, Charsets.UTF_8).trim()
    }

}
