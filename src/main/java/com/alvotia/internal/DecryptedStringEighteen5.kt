package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringEighteen5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x1c, -0x4a, -0x2a, -0x2d, 0x72, 0x39, 0x6b, 0x09, 0x0d, 0x39, -0x5d, 0x18, 0x14, -0x12, 0x2a, -0x3b, 0x5c, -0x56, 0x7a, 0x40, 0x75, 0x7a, 0x45, -0x41, 0x12, 0x5e, -0x65, 0x1f, -0x4e, 0x7f, 0x3e, 0x4e)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // 32 minus the 16-byte IV leaves one block; keep this end matched to the blob.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Must run after decrypt, which used table.bytes.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
