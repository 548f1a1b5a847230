/*
 * Each invoke rebuilds the table and engine, decrypts the 16 bytes that follow the key and returns
 * them as trimmed UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptor092 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-99, 4, 28, 63, 62, 19, 109, -1, 64, -113, -32, 108, 23, -106, 95, -9, 58, -44, -104, -13, -81, -105, 62, 22, -26, 8, 97, 9, 8, 64, -33, 59)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        // The key slice is bytes 0 to 15, and the ciphertext slice is bytes 16 to 31.
        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
