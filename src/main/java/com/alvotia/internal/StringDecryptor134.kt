/*
 * Every call derives a table, decrypts the 16-byte ciphertext held after the 16-byte key and
 * returns the trimmed UTF-8 string.
 */
package com.alvotia.internal

internal object StringDecryptor134 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-92, -97, -111, -115, 6, 51, -62, -106, 101, -49, -101, 50, -22, 31, -13, 114, -44, -25, -46, 110, 88, -88, -60, -76, -67, 81, -23, 41, 122, -47, -21, 47)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        // The key and ciphertext are copies made with copyOfRange, so decrypting leaves data
        // itself untouched.
        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
