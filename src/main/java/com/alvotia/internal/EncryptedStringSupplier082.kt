package com.alvotia.internal

internal object EncryptedStringSupplier082 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            98, 28, 116, -100, 2, 108, 12, -117, -2, 40, 123, -125, 12, -10, -46, -77,
            12, 35, -97, 118, 82, 65, -18, 106, -82, -74, -96, -46, 67, -44, 98, 118
        )
        val key = ByteTableFactory.buildShortTableA()
        // Blob layout: bytes 0–15 are the IV, bytes 16–31 the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ct = blob.copyOfRange(16, 32)
        val plain = CipherEngine(key.bytes, iv, null).decrypt(ct)
        // Key is wiped once decrypt returns, before the text is decoded.
        key.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
