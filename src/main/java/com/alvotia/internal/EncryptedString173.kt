package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString173 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-25, -108, 60, 99, -1, 76, 111, -41, -38, -13, 16, -37, 115, 47, 32, 49, 121, -67, 100, -62, 26, 127, -120, -78, 13, 70, 90, -97, -40, -40, -110, 81)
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
