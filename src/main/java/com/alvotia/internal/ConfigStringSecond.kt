package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringSecond : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            104, -116, -17, 7, -42, -116, -9, -100, 45, -112, -110, -12, -25, -22, 100, -84,
            93, -76, -3, -21, 4, -4, -119, 75, -60, 48, 94, 63, -4, 44,
            18, -124, -6, -30, 117, -86, 19, -66, 49, 110, -1, 65, -120, 8, -101,
            126, 56, 56,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 47 form a 32-byte body, two 16-byte AES blocks. The exclusive end 48 equals
        // data.size.
        val body = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // The result is not cached, so every call decrypts again.
        return String(plain, Charsets.UTF_8).trim()
    }
}
