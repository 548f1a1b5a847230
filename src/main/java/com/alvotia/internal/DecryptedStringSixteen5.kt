package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringSixteen5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(0x5f, 0x56, -0x6e, -0x45, 0x54, -0x16, 0x5a, -0x63, -0x07, -0x79, -0x17, -0x02, 0x32, 0x01, 0x20, -0x08, 0x6e, -0x80, -0x02, 0x3c, 0x20, -0x5d, 0x3d, -0x44, 0x5a, -0x11, -0x0b, -0x5f, -0x1c, 0x48, 0x10, -0x5f)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // 16 ciphertext bytes from a 32-byte blob; an end beyond 32 throws
        // IndexOutOfBoundsException.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Not moved above decrypt; the engine holds table.bytes.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
