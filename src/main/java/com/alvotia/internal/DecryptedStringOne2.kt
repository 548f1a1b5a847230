/*
 * Each call to invoke turns an embedded 64-byte array into text: the first 16 bytes are the iv,
 * and the remaining 48 are the body that CipherEngine decrypts using the table from
 * ByteTableFactory.buildShortTableA.
 */
package com.alvotia.internal

/**
 * invoke keeps no fields; its arrays, engine and table reference are locals created on each call.
 */
internal object DecryptedStringOne2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x21, 0x97.toByte(), 0xAD.toByte(), 0x14, 0xBB.toByte(), 0x8A.toByte(), 0xF8.toByte(), 0xD1.toByte(), 0x24, 0xCF.toByte(),
            0xF2.toByte(), 0xD0.toByte(), 0x7C, 0xC7.toByte(), 0x20, 0x17, 0x3B, 0x0F, 0xD5.toByte(), 0xEE.toByte(), 0x2A, 0xE9.toByte(),
            0x07, 0xA9.toByte(), 0x64, 0x01, 0xC3.toByte(), 0x4B, 0x4E, 0x20, 0x72, 0x2C, 0xF7.toByte(), 0xF6.toByte(), 0x58, 0x67,
            0xAF.toByte(), 0xBF.toByte(), 0xB4.toByte(), 0xDE.toByte(), 0x99.toByte(), 0xD3.toByte(), 0x50, 0x10, 0x9B.toByte(), 0xD4.toByte(),
            0xA9.toByte(), 0xD2.toByte(), 0x5B, 0xB6.toByte(), 0x26, 0x6C, 0x7A, 0xD7.toByte(), 0xDE.toByte(), 0xD2.toByte(), 0x50, 0x89.toByte(),
            0x73, 0xAD.toByte(), 0x40, 0x4A, 0x5B, 0xA6.toByte()
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)  
        val body: ByteArray = rawBlob.copyOfRange(16, 64)  
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()

        // Trimming removes surrounding whitespace only.
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
