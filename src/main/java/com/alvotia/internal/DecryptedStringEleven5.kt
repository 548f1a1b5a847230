/*
 * Each invoke builds a fresh key table, splits the 48-byte embedded blob into IV and ciphertext,
 * decrypts with CipherEngine and returns the trimmed UTF-8 text. Nothing is cached, so every call
 * repeats all of this work.
 */
package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringEleven5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x7a, -0x25, -0x58, -0x0e, 0x3c, -0x66, -0x18, 0x61, -0x1f, 0x33, 0x64, 0x5e, -0x3e, -0x59, -0x57, -0x22, -0x1b, -0x36, -0x07, 0x3a, -0x2b, -0x4b, 0x3f, 0x68, 0x63, 0x64, -0x3e, 0x67, 0x2a, 0x47, -0x6d, 0x2e, 0x71, -0x40, -0x0a, -0x04, -0x64, -0x18, 0x07, 0x3d, 0x3a, 0x13, 0x60, -0x12, 0x23, 0x7d, -0x6d, 0x61)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // copyOfRange's end index is exclusive, so enc holds bytes 16 through 47, which are the
        // remaining 32 bytes.
        val enc = blob.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // The table is wiped only after decrypt has returned.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
