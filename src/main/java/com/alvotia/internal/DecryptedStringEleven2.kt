/*
 * Decrypts an embedded 48-byte blob into a string each time invoke runs; no result is kept, so
 * every call repeats the table build and the decryption.
 */
package com.alvotia.internal

internal object DecryptedStringEleven2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x40, 0x13, 0x83.toByte(), 0x37, 
            0x52, 0x4B, 0x30, 0x8C.toByte(), 0x3D, 0x59, 
            0xD4.toByte(), 0x5C, 0x03, 0x8B.toByte(), 0x0E, 0x41,             
            0xAA.toByte(), 0x88.toByte(), 0x86.toByte(), 0x0B, 0x8D.toByte(), 0x87.toByte(), 
            0x3B, 0xDA.toByte(), 0x26, 0x1C, 0x2D, 0x4E,
            0xED.toByte(), 0xFE.toByte(), 0x51, 0x75, 0x7F, 0x8E.toByte(), 0xE5.toByte(), 0xEE.toByte(), 0x54, 
            0x68, 0x35, 0x27, 0x14, 0xE6.toByte(), 0x45, 0xF5.toByte(), 0x29, 0xD7.toByte(), 0xBD.toByte(),
            0xCD.toByte()                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // The body spans bytes 16 through 47, so rawBlob must hold at least 48 bytes or
        // copyOfRange throws.
        val body: ByteArray = rawBlob.copyOfRange(16, 48)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        // trim strips leading and trailing whitespace, so " a\n" would come back as "a".
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
