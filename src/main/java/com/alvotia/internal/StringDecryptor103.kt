package com.alvotia.internal

internal object StringDecryptor103 {

    /**
     * Called as StringDecryptor103(). Every call decrypts again.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x59.toByte(), 0x83.toByte(), 0xCB.toByte(), 0xCB.toByte(), 0x84.toByte(), 0x4D.toByte(), 0x32.toByte(), 0x70.toByte(), 0xF3.toByte(), 0x11.toByte(), 0xEE.toByte(), 0xF1.toByte(), 0x5C.toByte(), 0xE5.toByte(), 0x4D.toByte(), 0x1C.toByte(),
            0x23.toByte(), 0x98.toByte(), 0x3E.toByte(), 0xB3.toByte(), 0x99.toByte(), 0x74.toByte(), 0x57.toByte(), 0x69.toByte(), 0x47.toByte(), 0xD0.toByte(), 0xED.toByte(), 0x9A.toByte(), 0x13.toByte(), 0xD6.toByte(), 0x7A.toByte(), 0xC5.toByte(),
            0xA7.toByte(), 0x09.toByte(), 0xCA.toByte(), 0x8D.toByte(), 0xEB.toByte(), 0xE5.toByte(), 0xEF.toByte(), 0xDC.toByte(), 0x8D.toByte(), 0x44.toByte(), 0xBB.toByte(), 0x80.toByte(), 0x56.toByte(), 0x22.toByte(), 0x82.toByte(), 0x4E.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 47 are the ciphertext: 32 bytes, two 16-byte blocks. An end index over 48
        // makes copyOfRange throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // The decoded text is trimmed at both ends.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
