package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString022 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-14, -128, -7, 36, 0, 85, -76, 64, -83, -127, -105, 79, -114, -119, 108, 107, 110, -93, 71, -126, 22, -76, -11, 118, 1, 39, 24, -15, 30, -127, 62, 95)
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
