package com.alvotia.internal

internal object EncryptedStringSupplier072 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            56, 19, 100, 125, -78, 54, 28, 115, 100, 14, 86, -19, 114, -36, 116, -25,
            -34, 15, 65, 57, -79, 83, 94, 79, -49, 99, -75, 32, -59, -62, 106, 124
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
