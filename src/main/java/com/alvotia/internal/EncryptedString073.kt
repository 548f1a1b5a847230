package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString073 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-35, 27, -3, -19, -95, -5, 42, -128, -66, -76, 16, 32, 111, -121, -110, -112, 10, -107, -53, -70, 40, -108, -22, 19, 29, 68, -124, -106, -108, -97, -111, 46)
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
