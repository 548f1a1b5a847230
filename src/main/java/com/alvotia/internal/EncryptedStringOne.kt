package com.alvotia.internal

@Suppress("MagicNumber")
internal object EncryptedStringOne : () -> String {
    override fun invoke(): String {
        val buf = byteArrayOf(
            0x1D, 0x11, 0x46, 0xFB.toByte(), 0x71, 0x2F, 0xFB.toByte(), 0xA8.toByte(),
            0xBC.toByte(), 0xE6.toByte(), 0x6C, 0x7C, 0xA6.toByte(), 0x19, 0x82.toByte(), 0x53,
            0x9C.toByte(), 0xA5.toByte(), 0x58, 0xE5.toByte(), 0x1E, 0xC0.toByte(), 0xEC.toByte(), 0x53,
            0x8D.toByte(), 0x26, 0x65, 0x62, 0xCB.toByte(), 0xFB.toByte(), 0xF0.toByte(), 0x51
        )
        val table = ByteTableFactory.buildShortTableA()
        // Bytes 0-15 of the buffer are the key and bytes 16-31 the ciphertext, so the array must
        // stay exactly 32 bytes.
        val key = buf.copyOfRange(0, 16)
        val ct = buf.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val dec = engine.decrypt(ct)
        // The table is wiped after decryption and is not used again here.
        table.wipe()
        // The decrypted block is read with the platform default charset, and trim removes
        // surrounding whitespace.
        return String(dec).trim()
    }
}
