package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringTenth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            -79, 22, 127, 123, 13, 63, 102, 90, 45, -76, -112, 25,
            -49, -104, 48, 121, 83, 47, -69, -41, -18, -39, 89, 31,
            31, 17, 0, 6, 31, 38, -2, -97,
            122, 102, -98, -63, 52, 113, -27, 20, 80, 101, -104, 95,
            -87, 59, -87, -117,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 47 form a 32-byte body, two 16-byte AES blocks, ending at data.size.
        val body = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        // The table is wiped once decrypt has returned.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
