/*
 * Decodes a 48-byte embedded blob on every invoke. The first 16 bytes go to CipherEngine as the
 * IV, the last 32 as ciphertext, and a freshly built table supplies the key bytes. The table is
 * wiped once decryption ends.
 */
package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringFive5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(-0x59, 0x0f, 0x36, -0x23, -0x0e, -0x08, -0x5c, -0x52, -0x08, 0x3c, -0x74, 0x46, -0x67, 0x25, 0x25, -0x58, 0x22, -0x6a, -0x24, -0x28, -0x22, 0x6d, 0x59, -0x22, -0x70, -0x70, 0x3e, -0x1d, -0x7b, 0x0c, 0x0c, 0x7b, -0x37, -0x62, 0x49, -0x55, 0x74, -0x4b, 0x08, 0x5e, -0x6f, 0x10, 0x46, -0x4b, 0x43, -0x6b, -0x1c, 0x1f)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // This slice gives 32 bytes. If the blob were shorter than 48 bytes, copyOfRange would
        // throw instead of returning a partial slice.
        val enc = blob.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        table.wipe()
        // trim removes leading and trailing whitespace from the decoded text.
        return String(plain, Charsets.UTF_8).trim()
    }
}
