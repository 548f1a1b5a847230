package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringFourteenth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            -12, 11, 106, -72, 39, 62, -73, -33, 103, 31, 66, 77,
            -9, -63, 21, 80, -77, -79, -50, 111, 103, 40, -5, 0,
            -124, -21, 43, 65, 32, 93, -117, 114,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // The body is bytes 16 to 31, a single 16-byte AES block. The exclusive end 32 equals
        // data.size.
        val body = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // Leading and trailing whitespace are removed.
        return String(plain, Charsets.UTF_8).trim()
    }
}
