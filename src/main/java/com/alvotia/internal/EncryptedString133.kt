package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString133 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(65, -91, -126, -16, -20, 27, -88, 74, 108, 7, 55, -77, -38, 53, -3, 50, 29, 90, -116, 39, -24, -22, 80, -78, -104, 121, 38, -110, 40, 116, -73, -52, -86, -90, 14, -52, -90, 7, -117, -39, 117, 122, -79, -85, -109, 80, -102, 70)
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
