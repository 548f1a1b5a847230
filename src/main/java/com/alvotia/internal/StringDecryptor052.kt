/*
 * Per call, the 48-byte array gives a 16-byte key from indices 0 to 15 and a 32-byte ciphertext
 * from indices 16 to 47, decrypted with a newly derived table.
 */
package com.alvotia.internal

internal object StringDecryptor052 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(65, -12, -62, -72, 95, 5, -39, -56, 9, 82, -114, -49, -91, -103, 14, -103, 41, -122, -122, 31, -2, 45, 63, 102, -23, 60, 108, -90, 106, -116, -99, 92, -116, 49, -117, 63, 98, 14, 74, 80, 17, 69, -30, -3, -73, 11, -120, 2)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 48)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        // Release comes after decrypt and before decoding, once the engine has produced its
        // plaintext.
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
