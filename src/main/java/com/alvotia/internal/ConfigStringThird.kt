package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringThird : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            54, -44, -47, -99, 8, 41, -49, 80, -100, 73, 43, 116, 36, 71, 114, -106,
            -52, 114, -66, -56, 116, -7, -36, 22, -22, -46, 114, 48, -7, 113,
            -113, 92,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 31 form one 16-byte AES block. The exclusive end 32 equals data.size.
        val body = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // Surrounding whitespace is stripped before the string is returned.
        return String(plain, Charsets.UTF_8).trim()
    }
}
