package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringTwo5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x39, 0x0c, -0x3a, -0x3f, 0x78, -0x31, 0x45, 0x0f, -0x10, 0x2e, -0x13, 0x35, 0x61, 0x16, -0x1c, 0x6a, 0x02, -0x34, 0x47, -0x68, -0x57, -0x37, 0x38, 0x5f, -0x28, -0x22, -0x7e, -0x49, -0x6a, -0x51, -0x0c, 0x72)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // A 32-byte blob leaves one 16-byte block after the IV; this end must equal blob.size.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Must follow decrypt, which reads table.bytes.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
