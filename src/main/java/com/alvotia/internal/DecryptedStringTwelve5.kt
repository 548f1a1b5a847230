package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringTwelve5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x6b, 0x1e, 0x5f, -0x44, 0x56, -0x08, -0x2f, -0x28, -0x40, -0x1b, -0x6b, 0x27, 0x43, -0x6c, -0x60, 0x0f, -0x07, 0x6e, -0x4f, 0x5e, -0x08, -0x31, -0x59, 0x6b, 0x04, -0x5a, -0x60, -0x08, -0x61, 0x7c, 0x43, -0x74)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // One 16-byte block after the IV; end equals blob.size, 32.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Order matters: decrypt reads table.bytes first.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
