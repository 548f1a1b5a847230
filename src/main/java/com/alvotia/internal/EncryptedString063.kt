package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString063 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(99, -95, -71, -91, 31, 109, -106, -2, -84, -85, -16, -37, 69, -118, -125, 54, -3, -5, -8, 123, 84, 60, 46, -127, -9, -32, -55, -87, 76, -40, 22, -2)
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
