/*
 * A 48-byte array gives a 16-byte key at indices 0 to 15 and a 32-byte ciphertext at indices 16 to
 * 47, and each call decrypts it with a newly derived table.
 */
package com.alvotia.internal

internal object StringDecryptor154 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(30, 65, 67, -64, 78, 75, -77, 65, -109, 27, 110, -85, 89, -27, 115, -12, -81, -57, 36, 30, -30, -77, 118, 23, 121, 51, -87, 66, 7, -76, 122, 5, 72, -28, 77, -31, 110, 105, 59, -92, 48, -10, -92, 43, -61, -99, 117, -32)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 48)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        // Decoding as UTF-8 and then trimming yields the returned value.
        return String(plain, Charsets.UTF_8).trim()
    }

}
