package com.alvotia.internal

internal object StringDecryptor72 {

    /**
     * Called as StringDecryptor72(). Each invocation builds the table and decrypts from scratch.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x05.toByte(), 0x99.toByte(), 0xE2.toByte(), 0x73.toByte(), 0xDF.toByte(), 0x87.toByte(), 0x2C.toByte(), 0x50.toByte(), 0x71.toByte(), 0x41.toByte(), 0xC8.toByte(), 0x49.toByte(), 0x3A.toByte(), 0x8F.toByte(), 0x3D.toByte(), 0x77.toByte(),
            0x46.toByte(), 0x29.toByte(), 0x2C.toByte(), 0x00.toByte(), 0x49.toByte(), 0x22.toByte(), 0xD2.toByte(), 0x75.toByte(), 0x34.toByte(), 0x87.toByte(), 0xBC.toByte(), 0x1C.toByte(), 0x5C.toByte(), 0x57.toByte(), 0xE2.toByte(), 0x19.toByte(),
            0x61.toByte(), 0x0A.toByte(), 0xD0.toByte(), 0xD5.toByte(), 0x36.toByte(), 0x15.toByte(), 0x30.toByte(), 0xFE.toByte(), 0x66.toByte(), 0x3B.toByte(), 0xA0.toByte(), 0x80.toByte(), 0xED.toByte(), 0x0F.toByte(), 0xBF.toByte(), 0x09.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 47: 32 bytes in two 16-byte blocks. The end must not exceed the 48-byte
        // payload, or copyOfRange throws.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // The string is trimmed at both ends.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
