/*
 * Each call decrypts a 64-byte embedded array. The first 16 bytes set up CipherEngine and the
 * other 48 are decrypted with key bytes from ByteTableFactory, which are wiped afterwards.
 */
package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString023 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-95, 66, 55, -117, 66, 37, 106, -66, 44, 118, -53, -60, -103, -56, 103, -28, 88, -26, -18, -99, 82, -71, -124, -36, 56, 32, 10, 55, -61, 20, -30, -39, 101, 55, 71, -35, 118, -41, -31, 127, 4, -17, -123, 109, 25, 53, -57, 61, 59, -68, -29, -46, -101, 51, 7, -108, -62, 106, 61, -61, 3, 68, -69, 120)
        val km = ByteTableFactory.buildShortTableA()
        val iv = p.copyOfRange(0, 16)
        // This takes bytes 16 to 63, because copyOfRange leaves out its end index.
        val c = p.copyOfRange(16, 64)
        val plain = CipherEngine(km.bytes, iv, null).decrypt(c)
        km.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
