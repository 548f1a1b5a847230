/*
 * Each invoke decrypts the last 16 bytes of the 32-byte array, with the first 16 as the key, and
 * returns the trimmed text.
 */
package com.alvotia.internal

internal object StringDecryptor164 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-82, -49, -45, -88, 73, -46, 75, -72, -119, 95, -43, 109, 51, 1, 22, -115, -88, -92, -39, -59, -103, -81, -100, 97, -45, 84, -44, 39, -92, 117, -121, -54)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        // The third argument to CipherEngine is passed as null.
        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
