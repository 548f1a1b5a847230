/*
 * As a function object, invoke decrypts the final 16 bytes of the array using the first 16 as the
 * key, then returns the trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object StringDecryptor062 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(106, -127, -13, 37, 98, 118, 96, -98, -123, -102, 127, 21, 39, -70, -51, -55, 10, -14, -15, 54, -28, 113, -64, -43, -120, -24, 112, 82, 31, -46, -94, 92)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        // The engine is given the table from this call's buildDerivedTableA result together with
        // the key slice.
        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
