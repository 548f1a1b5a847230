package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString082 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(41, 100, 98, 109, 104, 100, 52, 63, 55, 67, 76, -29, -124, 78, 45, 22, 39, -62, 33, 97, 3, -82, -85, -109, -41, 20, 8, -49, -54, 26, 25, 76)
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
