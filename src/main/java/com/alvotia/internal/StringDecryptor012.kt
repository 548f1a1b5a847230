/*
 * Each call rebuilds the derived table and engine, decrypts the 16 bytes that follow the 16-byte
 * key, releases the table and returns the decoded text trimmed.
 */
package com.alvotia.internal

internal object StringDecryptor012 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(69, -120, -68, -22, 112, -37, -59, -4, -97, -77, 65, -22, -20, -15, 58, -69, 16, 82, -117, 94, -32, 41, -51, -19, -7, 57, -40, -120, -101, 10, -38, -20)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        // The decrypted bytes are read as UTF-8, and trim drops any leading or trailing
        // whitespace.
        return String(plain, Charsets.UTF_8).trim()
    }

}
