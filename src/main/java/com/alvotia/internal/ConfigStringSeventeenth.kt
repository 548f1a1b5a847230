package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringSeventeenth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            44, -49, 20, 96, 97, 85, -125, -8, 41, -68, 13, 28,
            124, 4, 28, -45, -80, 19, 80, 28, 104, 38, 64, 86,
            105, -53, -85, -80, 49, -19, 79, -53, -29, 48, -110, -30,
            74, 0, -16, 114, 57, 43, 62, 47, 35, 126, -67, 10,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // The body is bytes 16 to 47, which is 32 bytes or two AES blocks, ending at data.size.
        val body = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // Surrounding whitespace is trimmed from the decoded text.
        return String(plain, Charsets.UTF_8).trim()
    }
}
