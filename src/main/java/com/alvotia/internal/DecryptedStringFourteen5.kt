package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringFourteen5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x30, 0x5c, -0x4a, -0x68, 0x71, 0x34, -0x40, 0x2f, -0x27, 0x13, 0x57, -0x38, 0x1b, 0x42, 0x10, 0x70, 0x1a, -0x24, 0x3a, -0x2f, -0x7b, -0x21, -0x7b, 0x3c, -0x54, 0x40, 0x53, -0x69, -0x49, 0x0d, -0x18, -0x4b)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // End index 32 is the blob length; a longer blob needs this raised.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Only after decrypt, which reads table.bytes.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
