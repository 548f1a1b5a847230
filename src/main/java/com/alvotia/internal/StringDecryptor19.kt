package com.alvotia.internal

internal object StringDecryptor19 {

    /**
     * Called as StringDecryptor19(). Every call decrypts again; nothing is cached.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0xC1.toByte(), 0xDE.toByte(), 0x6D.toByte(), 0x3E.toByte(), 0x36.toByte(), 0xB3.toByte(), 0xFE.toByte(), 0x43.toByte(), 0xFE.toByte(), 0xD9.toByte(), 0xD0.toByte(), 0x3C.toByte(), 0x2C.toByte(), 0xF7.toByte(), 0xFF.toByte(), 0x89.toByte(),
            0x89.toByte(), 0xD9.toByte(), 0x02.toByte(), 0xD0.toByte(), 0x35.toByte(), 0xBA.toByte(), 0x68.toByte(), 0xDA.toByte(), 0xD6.toByte(), 0xC5.toByte(), 0xD9.toByte(), 0x1C.toByte(), 0xBE.toByte(), 0xC2.toByte(), 0xEE.toByte(), 0xA6.toByte(),
            0x81.toByte(), 0xE1.toByte(), 0x3B.toByte(), 0xDF.toByte(), 0xAB.toByte(), 0x3C.toByte(), 0x2C.toByte(), 0x7E.toByte(), 0x5C.toByte(), 0x5A.toByte(), 0x52.toByte(), 0x70.toByte(), 0x93.toByte(), 0x6E.toByte(), 0x7D.toByte(), 0xE0.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 47 form two 16-byte blocks. An end index beyond the 48-byte payload makes
        // copyOfRange throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Surrounding whitespace is trimmed, so the result can be shorter than the decrypted
        // bytes.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
