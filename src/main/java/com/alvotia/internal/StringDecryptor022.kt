/*
 * A fixed 48-byte array is split per call into bytes 0 to 15 as the key and bytes 16 to 47 as the
 * 32-byte ciphertext, then decrypted with a freshly built table.
 */
package com.alvotia.internal

internal object StringDecryptor022 : () -> String {

    override fun invoke(): String {
        val data = byteArrayOf(21, 44, -67, -54, -41, 36, -73, -11, -17, 4, 93, 103, -40, 14, 20, -37, 60, -47, -77, -38, 11, -94, 108, -63, -113, -99, -53, 87, -103, -77, -85, 22, -112, 66, -9, 22, 38, -90, -8, 59, -90, 119, -126, 102, 37, 54, 3, 14)

        val wt = buildDerivedTableA()
        val key = data.copyOfRange(0, 16)
        val ct = data.copyOfRange(16, 48)

        val engine = CipherEngine(wt.table, key, null)
        val plain = engine.decrypt(ct)
        // The table is released only after decrypt returns, so it stays available for the whole
        // decryption.
        wt.release()
        return String(plain, Charsets.UTF_8).trim()
    }

}
