package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString182 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(92, 19, 70, -63, -66, -82, 12, 25, -20, -34, 97, -3, 16, -53, 119, -90, -82, 97, 50, -11, -86, -122, -63, 101, -79, -126, -73, -99, 106, -52, -119, -5)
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
