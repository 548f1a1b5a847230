package com.alvotia.internal

internal object EncryptedStringSupplier143 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            95, -33, 79, -121, 125, 37, 102, -52, -107, 65, -113, -123, 48, 105, -125, 123,
            30, -78, -33, -52, -109, -35, -16, -57, 60, -54, -79, 15, 34, -128, -100, -42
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
