/*
 * Decrypts a 48-byte blob whose first 16 bytes are the IV and last 32 the ciphertext. A new table
 * provides the key and is wiped after use. The result is decoded as UTF-8 and trimmed, and nothing
 * is kept between calls.
 */
package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringOne5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x3e, 0x66, 0x5f, 0x36, 0x60, -0x68, 0x32, -0x3e, 0x55, -0x07, 0x6b, 0x07, -0x13, 0x3d, -0x1c, -0x38, -0x04, 0x26, 0x06, -0x69, 0x69, -0x0f, -0x01, -0x72, -0x4a, 0x1a, 0x3c, -0x0c, -0x54, 0x08, 0x15, 0x22, 0x46, -0x1a, -0x48, 0x02, -0x25, -0x23, -0x02, -0x54, 0x4c, -0x1d, -0x4d, -0x29, -0x4f, 0x61, -0x69, -0x22)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // The end index 48 is exclusive and equals the blob length, so the whole tail of 32 bytes
        // is taken.
        val enc = blob.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        table.wipe()
        // The plaintext bytes are decoded as UTF-8 before trimming, so whitespace is stripped per
        // character, not per byte.
        return String(plain, Charsets.UTF_8).trim()
    }
}
