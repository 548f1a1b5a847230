package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringFour5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(0x0a, 0x63, 0x59, -0x6f, 0x67, -0x11, -0x1c, 0x6a, -0x7e, -0x27, -0x4b, 0x52, 0x35, 0x44, 0x3c, 0x4c, -0x2f, -0x4a, -0x68, 0x0c, -0x46, -0x3d, -0x50, 0x7d, -0x30, 0x6e, -0x35, 0x50, -0x43, 0x7b, 0x14, 0x1c)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // End index equals blob.size (32), so no trailing bytes are dropped from the ciphertext.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Runs after decrypt, which used table.bytes.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
