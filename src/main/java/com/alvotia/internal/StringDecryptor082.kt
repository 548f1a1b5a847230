/*
 * The 64-byte array holds a 16-byte key at indices 0 to 15 and a 48-byte ciphertext at indices 16
 * to 63, which is decrypted on each call with a freshly derived table.
 */
package com.alvotia.internal

internal object StringDecryptor082 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(84, -79, 75, 92, -108, -100, -80, -120, -125, -63, -27, -124, 19, 102, 36, -23, 81, 97, -66, -123, -102, -76, 92, 71, 126, 83, -65, 6, 60, 14, -115, 126, 17, 37, -97, 99, -37, 13, 108, -100, 66, 34, 47, 2, 45, 27, 83, -30, 120, 30, 63, 33, -35, 94, -47, -45, 117, -78, -84, -82, 88, -5, -105, 56)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        // copyOfRange excludes its end index, so 16 to 64 takes the remaining 48 bytes.
        val ct = data.copyOfRange(16, 64)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
