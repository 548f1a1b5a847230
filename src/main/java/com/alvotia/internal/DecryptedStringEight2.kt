/*
 * Yields a string: invoke splits an embedded 48-byte array into a 16-byte iv and a 32-byte body,
 * decrypts the body with a CipherEngine built from the table that buildShortTableA returns, wipes
 * that table, and returns the trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object DecryptedStringEight2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x49, 0x4F, 0x67, 0x2C, 
            0x10, 0x2B, 0x9E.toByte(), 0xF4.toByte(), 0x47, 0xBB.toByte(), 
            0x05, 0x67, 0xEB.toByte(), 0x36, 0x2B, 0xF8.toByte(),             
            0x49, 0xD9.toByte(), 0xC8.toByte(), 0x4A, 0x97.toByte(), 0x40, 
            0x55, 0x5E, 0x2F, 0xB3.toByte(), 0x1F, 0x22,
            0x25, 0x65, 0x21, 0x5A, 0x8E.toByte(), 0x3A, 0xA5.toByte(), 0xAC.toByte(), 0x5F, 
            0xA7.toByte(), 0x5F, 0xBD.toByte(), 0x33, 0xD0.toByte(), 0xB7.toByte(), 0xAA.toByte(), 0x9E.toByte(),
            0x20, 0xE1.toByte(), 0xDE.toByte()                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // Bytes 16 to 47 are the body, so copyOfRange throws IndexOutOfBoundsException if rawBlob
        // is shorter than 48 bytes.
        val body: ByteArray = rawBlob.copyOfRange(16, 48)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        // Called only after decrypt has returned, because the engine was constructed from this
        // table's bytes.
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
