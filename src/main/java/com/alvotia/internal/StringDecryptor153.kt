package com.alvotia.internal

internal object StringDecryptor153 {

    /**
     * Called as StringDecryptor153(). Each call rebuilds the table and decrypts again.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x11.toByte(), 0xAB.toByte(), 0x11.toByte(), 0x76.toByte(), 0x4E.toByte(), 0x23.toByte(), 0xC4.toByte(), 0x1C.toByte(), 0x5A.toByte(), 0x7F.toByte(), 0x7B.toByte(), 0xF2.toByte(), 0xE5.toByte(), 0x13.toByte(), 0x6A.toByte(), 0x80.toByte(),
            0x22.toByte(), 0x59.toByte(), 0xB5.toByte(), 0x7A.toByte(), 0x81.toByte(), 0x7C.toByte(), 0x6A.toByte(), 0xE9.toByte(), 0x95.toByte(), 0x2C.toByte(), 0x29.toByte(), 0x6D.toByte(), 0x5F.toByte(), 0xBD.toByte(), 0x4C.toByte(), 0x99.toByte(),
            0x09.toByte(), 0xA7.toByte(), 0x17.toByte(), 0xDB.toByte(), 0x73.toByte(), 0x90.toByte(), 0x8C.toByte(), 0x1B.toByte(), 0xFA.toByte(), 0x62.toByte(), 0xFD.toByte(), 0xBD.toByte(), 0xD3.toByte(), 0x39.toByte(), 0x04.toByte(), 0x7D.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // 32 bytes of ciphertext, two 16-byte blocks, follow the iv. An end index past 48 makes
        // copyOfRange throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Trimming drops whitespace, so the string may be shorter than the plaintext.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
