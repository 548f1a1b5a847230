package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString042 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-82, 71, -118, -39, 37, 59, 47, -67, 23, -111, -16, -100, 86, 45, 89, -49, 24, -10, 13, 88, -10, -40, 58, 66, 73, 125, -71, -88, -21, 72, -118, -98)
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
