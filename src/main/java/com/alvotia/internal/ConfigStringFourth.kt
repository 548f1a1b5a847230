package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringFourth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            88, -108, -32, -6, -3, 93, -7, -48, 102, 83, 92, -32, 118, 28, -4, -8,
            -13, -84, 7, -73, -33, -87, 126, -80, -70, 126, 92, 53, -49, -87,
            12, 10,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // The first 16 bytes go to the cipher as its key argument, so this slice must stay 16
        // long.
        val body = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // Every call builds a new table and decrypts again.
        return String(plain, Charsets.UTF_8).trim()
    }
}
