/*
 * The 64-byte array is split on each call into a 16-byte key from indices 0 to 15 and a 48-byte
 * ciphertext from indices 16 to 63, then decrypted with a freshly derived table.
 */
package com.alvotia.internal

internal object StringDecryptor184 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-108, -63, -43, 110, -103, 124, 114, -107, 59, -91, 31, -28, 113, 103, -106, 29, -23, -95, -44, -66, 75, -39, 11, -104, 60, -70, -99, -25, 20, -95, 44, 40, 103, -39, -117, 45, 0, 61, -4, -110, 80, -8, -31, 119, 116, 123, -22, -91, 12, 66, -27, -2, 6, 85, 33, 71, -56, 100, -33, 119, 120, -119, -14, -31)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        // The exclusive end index 64 equals the array length, so the whole tail is taken.
        val ct = data.copyOfRange(16, 64)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
