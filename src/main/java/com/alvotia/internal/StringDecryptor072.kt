/*
 * Every call derives a new table, decrypts the 16-byte ciphertext stored after the 16-byte key,
 * releases the table and returns the decoded string.
 */
package com.alvotia.internal

internal object StringDecryptor072 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-110, -28, -102, -123, -46, 55, 121, -97, -55, -23, -60, 2, 117, 86, 38, 20, -48, 24, 106, 50, -122, -4, 63, 3, -102, -112, 95, 36, 126, 83, -45, -60)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        // Trimming strips whitespace from both ends of the UTF-8 result.
        return String(plain, Charsets.UTF_8).trim()
    }

}
