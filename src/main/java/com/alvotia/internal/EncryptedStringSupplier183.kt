package com.alvotia.internal

internal object EncryptedStringSupplier183 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            59, -45, 53, -7, -115, 110, -8, -120, 98, 123, -28, -115, 108, 114, 5, -66,
            -88, -83, -14, 64, 111, 30, -115, -122, 38, 65, -31, -66, -26, 47, -124, -92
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
