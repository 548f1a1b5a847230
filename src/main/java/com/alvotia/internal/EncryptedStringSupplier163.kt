package com.alvotia.internal

internal object EncryptedStringSupplier163 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -104, 27, -32, -76, 51, -83, -9, 68, 124, 86, 16, -6, 1, 59, 28, 72,
            -63, 22, 52, -90, -122, 99, 103, 46, -33, 84, 59, -97, -81, -30, 4, -88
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
