package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringThree5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(0x1b, -0x35, 0x22, 0x0d, 0x7b, -0x08, -0x60, -0x4e, 0x7e, -0x3a, 0x54, -0x74, -0x59, -0x64, 0x32, -0x3e, -0x44, -0x7a, -0x2f, 0x0b, -0x56, -0x3b, 0x63, -0x71, -0x13, -0x2a, -0x68, 0x1a, -0x65, -0x34, 0x12, -0x78)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // 32 bytes total: 16 for the IV, 16 ciphertext; a larger end throws
        // IndexOutOfBoundsException.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Cleared only once decrypt is done.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
