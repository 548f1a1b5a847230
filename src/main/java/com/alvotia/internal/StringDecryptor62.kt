package com.alvotia.internal

internal object StringDecryptor62 {

    /**
     * Called as StringDecryptor62(). The payload is decrypted on every call, with no caching.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x7E.toByte(), 0xC5.toByte(), 0xCB.toByte(), 0x9B.toByte(), 0x37.toByte(), 0x0A.toByte(), 0xB1.toByte(), 0x87.toByte(), 0x5F.toByte(), 0xDF.toByte(), 0xFC.toByte(), 0xB8.toByte(), 0xF6.toByte(), 0xE1.toByte(), 0xE0.toByte(), 0x47.toByte(),
            0x9B.toByte(), 0x5F.toByte(), 0xF2.toByte(), 0xDA.toByte(), 0x67.toByte(), 0x54.toByte(), 0xB0.toByte(), 0x36.toByte(), 0xDF.toByte(), 0x9F.toByte(), 0xA2.toByte(), 0x8E.toByte(), 0x86.toByte(), 0x7D.toByte(), 0xEF.toByte(), 0x6F.toByte(),
            0xC8.toByte(), 0xE9.toByte(), 0x57.toByte(), 0x06.toByte(), 0x7B.toByte(), 0xCD.toByte(), 0x48.toByte(), 0x04.toByte(), 0xBD.toByte(), 0x56.toByte(), 0x1F.toByte(), 0x94.toByte(), 0x13.toByte(), 0xC5.toByte(), 0x1C.toByte(), 0x42.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // 48 bytes minus the 16-byte iv leaves 32 bytes of ciphertext, two blocks. An end index
        // above 48 makes copyOfRange throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Whitespace at either end is removed.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
