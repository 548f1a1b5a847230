package com.alvotia.internal

internal object EncryptedStringSupplier062 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -76, 30, 81, -112, -84, -69, 51, -38, -32, 56, 116, -125, -52, 41, -67, -9,
            -83, 76, -9, -23, -57, -23, -66, 4, -4, -114, -80, -5, 20, -113, 29, -115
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
