package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringFifteenth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            -38, 110, -92, 68, -111, 36, 36, 79, 33, -94, -43, -48,
            -36, 76, -126, -8, -63, 89, 44, -55, 80, 41, 37, 41,
            27, -122, 24, 32, -102, 41, 57, 122,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 31 form one AES block. The exclusive end 32 equals data.size.
        val body = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // Whitespace around the decoded UTF-8 text is trimmed before returning.
        return String(plain, Charsets.UTF_8).trim()
    }
}
