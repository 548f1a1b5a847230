package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString132 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-34, -19, -2, 102, -16, 127, -56, 103, 4, 5, -72, 22, -62, -102, -70, 20, -14, 8, 58, 31, -88, 5, 26, -88, 89, 23, -108, -38, 60, -79, 67, 99, 118, -75, -26, 9, 105, 56, -58, -49, 0, 105, 44, 95, 7, 72, -89, 53)
        val t = ByteTableFactory.buildShortTableA()
        val keyData = enc.copyOfRange(0, 16)
        // End index equals enc.size, 48, leaving 32 cipher bytes; a larger value makes copyOfRange
        // throw.
        val cipherData = enc.copyOfRange(16, 48)
        val plaintext = CipherEngine(t.bytes, keyData, null).decrypt(cipherData)
        // Runs after decrypt has read t.bytes.
        t.wipe()
        // Decoded as UTF-8; trim strips surrounding whitespace.
        return String(plaintext).trim()
    }
}
