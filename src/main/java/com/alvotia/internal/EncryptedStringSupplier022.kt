package com.alvotia.internal

internal object EncryptedStringSupplier022 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            79, 95, 89, 125, -48, -98, 71, -21, -128, 109, -31, 19, 21, -36, -100, -18,
            -98, 119, 115, 59, -44, 34, 44, -52, 102, 64, 15, 42, 81, 81, -55, 6,
            -31, 110, 121, 39, -73, 32, -123, -11, 114, -128, 104, 44, 103, -84, -29, 34
        )
        val key = ByteTableFactory.buildShortTableA()
        // Blob layout: bytes 0–15 are the IV, bytes 16–47 the 32-byte ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ct = blob.copyOfRange(16, 48)
        val plain = CipherEngine(key.bytes, iv, null).decrypt(ct)
        // Key is wiped once decrypt returns, before the text is decoded.
        key.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
