package com.alvotia.internal

internal object EncryptedStringSupplier19 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -114, -104, 115, 76, 81, 121, -36, 18, 31, 52, -61, 24, -25, 39, 105, 50,
            -91, 14, 6, 11, 117, -17, -18, -40, -37, -29, -11, 101, 94, -109, 103, 15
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
