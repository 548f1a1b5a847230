package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringTen5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x40, -0x44, -0x3c, -0x45, 0x0d, 0x23, 0x0b, -0x7e, 0x48, -0x26, -0x27, -0x28, -0x38, 0x27, 0x29, 0x3d, 0x45, -0x64, -0x58, 0x6a, 0x7c, 0x50, 0x74, -0x79, -0x4a, -0x77, -0x07, 0x73, -0x5a, -0x5f, 0x13, 0x16)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // Ciphertext is bytes 16 to 31; the end index has to match the 32-byte blob.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Done after decrypt, which still needs table.bytes.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
