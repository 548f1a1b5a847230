package com.alvotia.internal

internal object EncryptedStringSupplier123 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -46, -60, -8, 125, 34, 22, 86, 125, 82, -36, -15, 33, 106, -22, -18, -47,
            -128, -89, -35, -66, -93, 116, -28, -62, 74, -88, -97, 66, 85, 122, -62, -9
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
