package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringEleventh : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            5, 77, 106, -107, -61, 109, -84, 56, -17, -57, -67, 87, -17, -92, 45, -86,
            -20, -102, -47, -114, 110, -81, 61, -89, 85, -98, 35, -116,
            12, -13, -98, 43,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 31 form one 16-byte AES block. The exclusive end 32 equals data.size.
        val body = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // Surrounding whitespace is trimmed off the result.
        return String(plain, Charsets.UTF_8).trim()
    }
}
