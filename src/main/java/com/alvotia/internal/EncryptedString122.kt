package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString122 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(115, -19, -27, 99, -127, 121, 53, 32, 50, 61, -4, 63, 13, 5, 53, 66, -11, -80, 23, -68, 49, -13, -63, 58, 70, -6, 123, 66, 101, 116, 38, 11, -102, 32, -68, -110, 73, 20, -35, -124, 121, 3, 97, 20, -73, 106, 10, -115)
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
