package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString083 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-34, -72, -70, -44, 95, 88, 11, -107, 65, 113, -59, 99, 22, 68, 103, -124, 117, 100, -77, 118, -53, 118, 23, -44, 63, 63, 7, -93, 28, 67, 112, 103)
        val km = ByteTableFactory.buildShortTableA()
        val iv = p.copyOfRange(0, 16)
        // End index 32 equals p.size, so c takes all 16 bytes after the setup bytes.
        val c = p.copyOfRange(16, 32)
        val plain = CipherEngine(km.bytes, iv, null).decrypt(c)
        km.wipe()
        // trim drops surrounding whitespace from the decoded text.
        return String(plain, Charsets.UTF_8).trim()
    }
}
