package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringSeventeen5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x18, -0x58, 0x53, 0x72, 0x32, -0x43, -0x5b, 0x7d, -0x7d, 0x6f, -0x0e, 0x06, -0x60, 0x56, -0x4a, -0x68, 0x5a, 0x41, 0x77, 0x6a, -0x72, -0x3a, 0x52, 0x28, 0x79, 0x38, 0x2c, -0x12, 0x5c, -0x43, -0x5b, -0x36)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // Bytes 16 to 31 form the only block; this end tracks blob.size.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        table.wipe()
        // trim removes whitespace at both ends of the decoded string.
        return String(plain, Charsets.UTF_8).trim()
    }
}
