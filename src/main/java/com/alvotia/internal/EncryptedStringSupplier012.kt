package com.alvotia.internal

internal object EncryptedStringSupplier012 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            14, -25, 14, -54, 4, -76, -12, 122, 87, 33, 15, -112, -101, -117, 35, -108,
            -50, -7, 59, 39, -72, 1, 27, -14, -104, -52, 36, -125, 57, -126, -95, -112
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
