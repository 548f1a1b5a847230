/*
 * Per call, the 64-byte array splits into a 16-byte key and a 48-byte ciphertext, which an engine
 * built on a freshly derived table decrypts into text.
 */
package com.alvotia.internal

internal object StringDecryptor114 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(40, -100, -71, 98, 84, -51, 35, -60, -45, -6, 44, -66, -109, -59, 45, 21, 122, 80, 80, 80, -81, -80, -76, -40, -8, -63, -97, -96, 4, 3, -103, 16, -104, 127, 29, 51, 66, -53, 38, -27, 119, -84, -19, 84, -41, -51, -85, -18, 89, -91, -14, -91, 44, -16, -42, 113, 105, 114, -34, 27, -94, -31, -64, -96)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 64)

        // The engine is created per call and never stored, so nothing carries over between
        // invocations.
        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
