package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString152 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-92, -127, -59, 87, 88, 86, 52, 59, -101, -88, -17, -104, 83, -49, 1, 125, 95, -95, -46, 108, -100, -85, 39, -1, 42, -20, 36, 2, -98, 63, -101, 103)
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
