package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString103 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(87, -88, 94, 64, 71, -37, -2, -85, 115, -8, -46, 81, -64, 106, -91, -87, -9, 31, -122, 70, 82, 18, -87, -79, -100, 105, 113, -77, 121, 42, 7, -44, 17, -78, -46, -111, 112, -66, 42, 115, -32, 6, 17, -111, -46, 59, 34, 20)
        val km = ByteTableFactory.buildShortTableA()
        val iv = p.copyOfRange(0, 16)
        // End index 48 equals p.size, so c takes all 32 bytes after the 16 setup bytes.
        val c = p.copyOfRange(16, 48)
        val plain = CipherEngine(km.bytes, iv, null).decrypt(c)
        km.wipe()
        // trim drops surrounding whitespace from the decoded text.
        return String(plain, Charsets.UTF_8).trim()
    }
}
