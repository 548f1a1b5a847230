package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringSix5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x0f, -0x80, -0x1f, -0x5d, -0x03, -0x19, -0x17, 0x7c, -0x0d, 0x72, -0x58, -0x6d, 0x30, -0x36, 0x75, -0x36, -0x23, 0x1b, -0x78, -0x3c, 0x06, 0x15, -0x21, 0x38, -0x53, 0x48, -0x76, -0x1a, 0x3f, -0x3d, 0x6f, 0x6a)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // One ciphertext block: bytes 16 to 31 of the 32-byte blob.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        table.wipe()
        // trim also strips any whitespace at the ends of the stored text.
        return String(plain, Charsets.UTF_8).trim()
    }
}
