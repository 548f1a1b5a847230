package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString183 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(98, -56, 88, 8, 127, 84, -1, -21, -113, -72, 21, -10, 4, 76, 36, 26, -75, -56, -16, 24, 90, -99, 9, 22, 60, 66, 114, 74, -83, 90, -68, -105, -111, -115, -124, -73, -101, 101, 12, 92, 27, -63, 71, 74, 69, -22, -16, 73)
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
