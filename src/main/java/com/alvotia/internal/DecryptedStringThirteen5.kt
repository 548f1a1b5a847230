package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringThirteen5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x01, -0x0e, 0x4b, 0x22, -0x6f, 0x05, -0x6b, 0x46, -0x5d, 0x01, -0x5c, 0x09, -0x28, -0x29, -0x0d, -0x06, -0x7d, 0x36, -0x34, 0x00, -0x23, 0x0a, 0x5f, 0x54, -0x7c, -0x02, -0x36, -0x20, 0x17, -0x20, 0x74, 0x13)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // 32-byte blob: IV in bytes 0 to 15, ciphertext in 16 to 31.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        table.wipe()
        // trim drops any whitespace at either end of the decoded text.
        return String(plain, Charsets.UTF_8).trim()
    }
}
