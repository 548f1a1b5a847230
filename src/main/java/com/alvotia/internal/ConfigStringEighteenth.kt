package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringEighteenth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            106, -42, -44, -68, 12, -67, -114, -49, 117, -111, 76, 66,
            -124, 26, 108, -22, 100, -15, 113, -5, 79, -98, 126, -120,
            -42, 115, -43, -104, 90, -120, 57, -67, 84, 98, 51, -75,
            -34, 92, 86, 27, -110, 81, 94, 104, -114, 43, 29, -98,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 47 form two 16-byte AES blocks. The exclusive end 48 equals data.size.
        val body = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        // The table is wiped only after decrypt has returned.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
