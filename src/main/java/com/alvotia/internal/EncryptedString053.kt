package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString053 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-125, -114, -47, -89, 47, 25, -34, 15, 28, -106, 45, 11, -86, 117, 37, 47, -100, 74, 101, -124, 78, 79, 43, -121, -30, 14, 121, -124, 125, -77, 19, -11)
        val km = ByteTableFactory.buildShortTableA()
        val iv = p.copyOfRange(0, 16)
        // End index 32 equals p.size, so c takes all 16 bytes after the setup bytes.
        val c = p.copyOfRange(16, 32)
        val plain = CipherEngine(km.bytes, iv, null).decrypt(c)
        // Wiped only once decrypt has returned.
        km.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
