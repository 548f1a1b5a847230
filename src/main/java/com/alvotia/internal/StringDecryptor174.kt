/*
 * The table is built, used once to decrypt the 16-byte ciphertext that follows the key, and
 * released on every call.
 */
package com.alvotia.internal

internal object StringDecryptor174 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(-1, 95, -65, 114, -116, -61, -17, -120, 124, 24, -28, 83, -2, -99, -98, -45, -117, 99, -51, 109, 63, -127, -40, -70, -34, 91, -59, 84, -67, 7, 91, 97)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 32)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        // trim removes leading and trailing whitespace before the string is returned.
        return String(plain, Charsets.UTF_8).trim()
    }

}
