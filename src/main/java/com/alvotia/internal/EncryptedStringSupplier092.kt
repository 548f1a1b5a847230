package com.alvotia.internal

internal object EncryptedStringSupplier092 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            39, 81, 76, -109, 103, -71, 78, 33, 111, -7, -16, 10, 32, 22, 92, 35,
            -65, 72, -76, -3, 100, -16, -44, -10, 105, -106, -16, 72, 108, -69, 124, 11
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
