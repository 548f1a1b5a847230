package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringSixth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            86, -96, 24, 108, -13, 60, 44, 7, 81, -103, 95, -102, 62, 101, -73, 117,
            41, -13, -8, 8, 72, -80, 120, -125, 9, 22, 86, -57,
            59, -96, 117, 58, 70, -4, -46, 46, 90, 60, -62, 20,
            -42, 117, 94, -122, 11, -111, -89, 65,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 47 form two 16-byte AES blocks. The exclusive end 48 equals data.size.
        val body = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // Leading and trailing whitespace are trimmed from the UTF-8 text.
        return String(plain, Charsets.UTF_8).trim()
    }
}
