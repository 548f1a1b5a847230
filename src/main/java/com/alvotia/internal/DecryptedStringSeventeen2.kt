/*
 * Decrypts a 32-byte built-in array into a trimmed UTF-8 string, splitting it into a 16-byte iv
 * and a 16-byte body and using a CipherEngine built over the table from buildShortTableA.
 */
package com.alvotia.internal

internal object DecryptedStringSeventeen2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0xA8.toByte(), 0x90.toByte(), 0x96.toByte(), 0x14, 
            0xE4.toByte(), 0x78, 0xB7.toByte(), 0xF7.toByte(), 0xEC.toByte(), 0x1B, 
            0xEC.toByte(), 0x40, 0xFB.toByte(), 0x5B, 0xC1.toByte(), 0x16,             
            0x10, 0xF3.toByte(), 0x52, 0xBA.toByte(), 0xFC.toByte(), 0x31, 
            0x2F, 0xD7.toByte(), 0x10, 0x03, 0x20, 0x07,
            0xEA.toByte(), 0xE5.toByte(), 0x02, 0x80.toByte()                                      
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // Takes exactly bytes 16 to 31: any extra bytes in rawBlob would be ignored, and fewer
        // would make copyOfRange throw.
        val body: ByteArray = rawBlob.copyOfRange(16, 32)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
