package com.alvotia.internal

internal object StringDecryptor92 {

    /**
     * Called as StringDecryptor92(). Nothing is kept between calls.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x61.toByte(), 0x92.toByte(), 0x4B.toByte(), 0x61.toByte(), 0xCE.toByte(), 0x0E.toByte(), 0x1E.toByte(), 0xFC.toByte(), 0x8E.toByte(), 0xDB.toByte(), 0xB1.toByte(), 0x99.toByte(), 0x18.toByte(), 0xC8.toByte(), 0x33.toByte(), 0x1D.toByte(),
            0xFC.toByte(), 0x5C.toByte(), 0x9B.toByte(), 0xB0.toByte(), 0x52.toByte(), 0x00.toByte(), 0x93.toByte(), 0x29.toByte(), 0x12.toByte(), 0x3E.toByte(), 0x92.toByte(), 0x9E.toByte(), 0x60.toByte(), 0x92.toByte(), 0x95.toByte(), 0x4A.toByte(),
            0x36.toByte(), 0x13.toByte(), 0xD6.toByte(), 0x36.toByte(), 0xCA.toByte(), 0x37.toByte(), 0x96.toByte(), 0x31.toByte(), 0xF1.toByte(), 0xEA.toByte(), 0x5A.toByte(), 0x10.toByte(), 0x0E.toByte(), 0xD2.toByte(), 0x19.toByte(), 0x0E.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // A 16-byte iv plus 32 bytes of ciphertext, two blocks, fill the 48-byte payload. An end
        // past 48 throws.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Leading and trailing whitespace is dropped from the result.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
