/*
 * Each invoke splits the 32-byte array into a 16-byte key and a 16-byte ciphertext, decrypts it
 * with a table built for this call and returns trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object StringDecryptor032 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-124, -119, 46, -57, 55, 119, -21, 51, 45, 102, -38, -20, -111, -82, -87, -33, 74, 79, -106, 124, -39, 60, 65, -47, -87, -110, -95, -2, 83, 39, -79, -27)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        // The third constructor argument is null here, as in every decryptor shown.
        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
