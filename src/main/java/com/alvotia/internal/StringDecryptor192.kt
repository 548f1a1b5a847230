/*
 * Each invoke rebuilds the derived table, decrypts the 16 bytes after the 16-byte key and returns
 * the result as trimmed UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptor192 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(69, 3, 68, 116, 27, 61, 118, -60, 86, 127, -32, 63, -45, -119, -29, -34, -62, 82, 26, 105, -45, -48, 93, 42, 77, 49, -80, 75, -47, -114, -27, -34)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        // The release step runs before the returned String is built from plain.
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
