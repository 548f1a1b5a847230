/*
 * No state is kept between calls, so each call rebuilds the table and engine and decrypts the
 * final 16 of the 32 bytes.
 */
package com.alvotia.internal

internal object StringDecryptor144 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-14, 31, -112, 91, 16, -81, -104, 124, -59, 62, 76, 24, 77, 20, 51, -97, 57, 36, -103, 90, -12, -65, -37, -73, 5, 87, 89, -46, -101, 57, 75, 48)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        // wt is released only after the engine has finished decrypting.
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
