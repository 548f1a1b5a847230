package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString033 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(121, -78, 34, 111, 122, 110, 83, -56, -8, -123, -92, 96, 80, -29, -55, -27, 66, -89, -60, 103, 94, -13, 77, 125, 61, -54, 100, -97, 76, -75, -29, 67, 82, 14, -100, 125, -90, -45, 35, 103, 93, -118, -103, -48, -102, -108, -41, -3)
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
