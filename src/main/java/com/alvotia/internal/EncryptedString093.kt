package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString093 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(121, -24, -8, -76, -2, -105, 115, 85, -4, 38, 77, 125, 64, 27, -48, -115, -92, -20, -86, -48, 21, 107, -93, -26, -27, 21, -35, -62, -10, 60, 93, 71)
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
