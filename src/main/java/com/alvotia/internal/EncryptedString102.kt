package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString102 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-69, -69, -21, -64, 99, -74, -72, -49, -108, 31, -82, 46, 86, -78, 98, -85, 7, -61, 74, -105, -68, -50, 32, 106, -75, 108, -94, 92, 89, 99, 65, 122, -6, 83, 55, 13, 99, 120, 28, -22, 20, -32, 35, -85, -95, 65, -107, -120)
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
