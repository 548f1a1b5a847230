package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringThirteenth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            -43, 91, 19, -80, 74, -82, 36, 31, -8, 80, 4, 88,
            -115, 50, 84, 122, 83, 95, 39, -33, 0, -86, 22, 119,
            -4, 103, -86, 0, -30, -80, 51, -115,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 31 form one 16-byte AES block, ending at data.size.
        val body = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        // The table is built per call and wiped after decrypt returns.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
