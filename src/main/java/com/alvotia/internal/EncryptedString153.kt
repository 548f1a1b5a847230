/*
 * A 64-byte embedded array is split into 16 setup bytes and 48 encrypted bytes. These are
 * decrypted with ByteTableFactory key bytes and decoded as UTF-8.
 */
package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString153 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(18, 39, 54, 89, 10, -39, -128, 55, 104, 124, -23, 20, 70, 32, -104, 10, -39, 110, 80, -72, 8, 101, 93, 98, -91, 30, 7, 113, 91, 94, -15, 57, 96, 116, 54, 18, 7, -78, 55, 6, -87, 110, -60, 54, 6, 30, 111, 4, -113, -21, -19, 99, 86, -72, -105, -30, -45, 118, 72, -70, -98, 61, -8, 29)
        val km = ByteTableFactory.buildShortTableA()
        val iv = p.copyOfRange(0, 16)
        val c = p.copyOfRange(16, 64)
        val plain = CipherEngine(km.bytes, iv, null).decrypt(c)
        // km.bytes is handed to CipherEngine, so the table is wiped only after decrypt has used
        // it.
        km.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
