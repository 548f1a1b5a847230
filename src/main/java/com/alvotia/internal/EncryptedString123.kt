package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString123 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-34, -64, 75, -103, 104, -20, 117, 62, -4, 93, -128, -51, -106, -68, 71, 31, 18, -94, -39, -109, 75, 95, -120, 94, -105, 62, -122, -46, -108, 117, 59, 74)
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
