/*
 * Turns a 32-byte constant into a string: the first 16 bytes are the iv and the next 16 the body
 * that CipherEngine decrypts with the buildShortTableA table, which is wiped before the trimmed
 * UTF-8 text is returned.
 */
package com.alvotia.internal

internal object DecryptedStringSixteen2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x03, 0xB0.toByte(), 0x1A, 0x75, 
            0x1C, 0xE6.toByte(), 0x5E, 0x3B, 0x85.toByte(), 0x45, 
            0xC5.toByte(), 0xBE.toByte(), 0x78, 0x80.toByte(), 0xB3.toByte(), 0x35,             
            0x80.toByte(), 0xEA.toByte(), 0x17, 0xD6.toByte(), 0x70, 0x0C, 
            0xD5.toByte(), 0xDF.toByte(), 0x55, 0x45, 0x94.toByte(), 0xDA.toByte(),
            0xAC.toByte(), 0x1C, 0xBB.toByte(), 0x61                                      
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // A single 16-byte body, bytes 16 to 31.
        val body: ByteArray = rawBlob.copyOfRange(16, 32)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
