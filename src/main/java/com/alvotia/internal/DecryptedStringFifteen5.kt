package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringFifteen5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(0x43, -0x65, -0x0e, -0x5c, 0x02, 0x1a, 0x77, -0x01, -0x40, -0x0e, -0x7a, 0x45, -0x32, 0x41, 0x4f, -0x7f, 0x4d, -0x40, 0x7a, 0x00, 0x6a, 0x4e, -0x63, -0x2b, -0x2e, 0x63, -0x62, -0x4b, -0x2c, -0x57, -0x23, 0x22)
        val table = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // Single ciphertext block after the 16-byte IV; keep the end equal to blob.size.
        val enc = blob.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        // Wipe follows decrypt's use of table.bytes.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
