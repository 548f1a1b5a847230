package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString043 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-34, 45, -34, 50, -100, -75, 6, -8, 51, 40, 53, 44, 50, -127, -109, -38, -58, -26, -127, 39, 52, 120, 118, -75, -74, 73, 73, -39, 78, 11, 92, 38)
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
