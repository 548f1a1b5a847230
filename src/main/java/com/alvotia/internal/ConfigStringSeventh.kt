package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringSeventh : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            82, 48, -114, 32, 58, -15, -101, 2, 68, 105, 56, -44, 118, 115, 30, -101,
            -83, -40, -116, -115, -23, 110, 96, -73, 125, 14, 113, 41,
            54, 94, 101, 82, -8, 22, -25, 102, -15, -36, 82, 50,
            -107, 98, -8, 110, -9, -20, 6, 113,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // The body spans bytes 16 to 47, which is 32 bytes or two AES blocks, ending at data.size.
        val body = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // The result is not stored, so each invoke repeats the decryption.
        return String(plain, Charsets.UTF_8).trim()
    }
}
