package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString142 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(57, -35, 60, 112, 118, -73, -94, 115, 112, -79, 12, -97, 67, 33, 56, 68, -111, -102, 53, -6, 88, 54, -102, 116, 17, -33, -108, 50, 99, 127, -110, 25, 70, 57, -38, 45, -58, -46, -126, -11, -2, -32, 30, 53, 11, 106, 104, -46)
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
