package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringTwelfth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            -65, -89, -47, 127, -117, -9, -10, -121, -49, 97, 51, 125,
            105, -121, 43, -94, -39, -38, -59, -57, 42, -107, -47, -78,
            -69, -3, 74, -42, -55, -42, 124, 89,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // The body is bytes 16 to 31, one AES block. The end index 32 is exclusive and equals
        // data.size.
        val body = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // The result is not cached, so each call decrypts again.
        return String(plain, Charsets.UTF_8).trim()
    }
}
