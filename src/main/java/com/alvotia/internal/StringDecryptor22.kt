package com.alvotia.internal

internal object StringDecryptor22 {

    /**
     * Called as StringDecryptor22(). The payload is decrypted anew on each call.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x88.toByte(), 0xBC.toByte(), 0x1B.toByte(), 0x3E.toByte(), 0x5A.toByte(), 0xAC.toByte(), 0x61.toByte(), 0xC8.toByte(), 0xA1.toByte(), 0xC8.toByte(), 0x4A.toByte(), 0xAC.toByte(), 0xEC.toByte(), 0x26.toByte(), 0x0A.toByte(), 0x33.toByte(),
            0x76.toByte(), 0xA6.toByte(), 0xD3.toByte(), 0x87.toByte(), 0x09.toByte(), 0xFC.toByte(), 0x40.toByte(), 0xE8.toByte(), 0x74.toByte(), 0x15.toByte(), 0x5D.toByte(), 0x5F.toByte(), 0x3D.toByte(), 0x9A.toByte(), 0x35.toByte(), 0x11.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 31: one 16-byte block after the 16-byte iv. An end past 32 makes copyOfRange
        // throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 32)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Whitespace at either end is dropped.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
