package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringSeven5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x28, 0x7b, -0x33, 0x77, -0x2f, 0x4f, 0x59, 0x72, 0x68, 0x27, -0x7f, -0x47, -0x77, 0x57, 0x64, 0x2b, -0x25, 0x30, 0x15, 0x16, -0x61, -0x06, 0x07, -0x13, -0x74, -0x48, -0x80, -0x76, -0x5f, -0x5e, -0x32, -0x56)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // 32 minus the 16-byte IV gives 16 ciphertext bytes; this end must track the blob length.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Wipe after decrypt has read table.bytes.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
