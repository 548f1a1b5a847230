package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString172 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-42, 82, -123, 54, 64, 126, 40, 57, -51, -115, -61, -63, 100, 107, -50, -124, -108, -51, -111, 107, 0, -5, -110, 120, 42, 19, -82, 83, -38, 115, 0, 26)
        val t = ByteTableFactory.buildShortTableA()
        val keyData = enc.copyOfRange(0, 16)
        // End index equals enc.size, 32; a larger value makes copyOfRange throw.
        val cipherData = enc.copyOfRange(16, 32)
        val plaintext = CipherEngine(t.bytes, keyData, null).decrypt(cipherData)
        // Runs after decrypt has read t.bytes.
        t.wipe()
        // Decoded as UTF-8; trim strips surrounding whitespace.
        return String(plaintext).trim()
    }
}
