/*
 * Recovers a string from a 48-byte constant: bytes 0 to 15 become the iv and bytes 16 to 47 the
 * body, which CipherEngine decrypts with the buildShortTableA table before that table is wiped.
 */
package com.alvotia.internal

internal object DecryptedStringSeven2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x72, 0x97.toByte(), 0x14, 0x42, 
            0xCD.toByte(), 0xC4.toByte(), 0x66, 0x8A.toByte(), 0xC4.toByte(), 0x1A, 
            0x33, 0x4D, 0xF5.toByte(), 0xEE.toByte(), 0xFD.toByte(), 0xF7.toByte(),             
            0x0B, 0x44, 0xBB.toByte(), 0xFE.toByte(), 0x13, 0xF0.toByte(), 
            0x6D, 0xC7.toByte(), 0xA4.toByte(), 0x9B.toByte(), 0x2D, 0x7E,
            0x4D, 0x73, 0xAD.toByte(), 0xB7.toByte(), 0x88.toByte(), 0xF3.toByte(), 0xBD.toByte(), 0x20, 0x28, 
            0xC8.toByte(), 0xE3.toByte(), 0x20, 0x60, 0x43, 0xCE.toByte(), 0xD4.toByte(), 0x83.toByte(), 0x78,
            0xA4.toByte(), 0x3E                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        val body: ByteArray = rawBlob.copyOfRange(16, 48)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        // Comes after decrypt because the engine was built on decryptedTable.bytes and must be
        // done with them first.
        decryptedTable.wipe()
        
        // Returns trimmed UTF-8 text; a body that decodes to nothing but whitespace gives an empty
        // string.
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
