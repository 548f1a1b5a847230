/*
 * The object caches nothing, so every invoke repeats the table build and decryption of the 16-byte
 * ciphertext found after the 16-byte key.
 */
package com.alvotia.internal

internal object StringDecryptor042 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(10, -31, 61, 117, 34, -127, -81, 72, -106, 102, 50, 52, -90, 13, 52, 110, 72, -67, -7, -103, -7, -80, 62, -103, 27, -51, -57, 17, 76, -50, 30, -1)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        // A fresh String is built on each call and trimmed at both ends before it is returned.
        return String(plain, Charsets.UTF_8).trim()
    }

}
