package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString143 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-93, -83, -38, -34, 82, -67, 96, 42, 104, 42, -66, -103, 1, -44, 27, -120, 92, 125, 7, -46, 47, 122, -111, 26, -24, -32, 4, 42, -120, 86, 106, -67)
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
