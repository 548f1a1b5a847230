package com.alvotia.internal

internal object StringDecryptor163 {

    /**
     * Called as StringDecryptor163(). Nothing is cached; every call decrypts.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0xB5.toByte(), 0xEC.toByte(), 0xFF.toByte(), 0x20.toByte(), 0x48.toByte(), 0x8A.toByte(), 0x3A.toByte(), 0x1F.toByte(), 0x34.toByte(), 0xE2.toByte(), 0x99.toByte(), 0x58.toByte(), 0xAC.toByte(), 0x94.toByte(), 0x66.toByte(), 0xDE.toByte(),
            0x90.toByte(), 0xE0.toByte(), 0x3C.toByte(), 0x56.toByte(), 0x05.toByte(), 0x58.toByte(), 0xB1.toByte(), 0x10.toByte(), 0x50.toByte(), 0xD4.toByte(), 0xFB.toByte(), 0x91.toByte(), 0x06.toByte(), 0x2D.toByte(), 0x0B.toByte(), 0xA7.toByte(),
            0xDE.toByte(), 0x05.toByte(), 0x91.toByte(), 0x5B.toByte(), 0x7C.toByte(), 0x54.toByte(), 0x2A.toByte(), 0xBA.toByte(), 0x0A.toByte(), 0xA4.toByte(), 0xE9.toByte(), 0x08.toByte(), 0x1B.toByte(), 0x51.toByte(), 0x35.toByte(), 0x2A.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 47: two 16-byte blocks after the 16-byte iv. An end over 48 throws in
        // copyOfRange.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Whitespace at either end is trimmed.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
