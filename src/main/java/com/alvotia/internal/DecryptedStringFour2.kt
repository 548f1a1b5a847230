/*
 * Returns a string by decrypting a 32-byte constant whose first half is the iv and second half the
 * body, using a CipherEngine over the table from buildShortTableA.
 */
package com.alvotia.internal

internal object DecryptedStringFour2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0xE8.toByte(), 0x81.toByte(), 0xBE.toByte(), 0x56, 
            0x83.toByte(), 0x24, 0x2C, 0xE5.toByte(), 0x67, 0x93.toByte(), 
            0x8D.toByte(), 0x5F, 0x1D, 0x11, 0x71, 0x73,             
            0x04, 0xF8.toByte(), 0x1E, 0xC7.toByte(), 0xB3.toByte(), 0x1C, 
            0xC1.toByte(), 0x4C, 0x5C, 0xBD.toByte(), 0xC8.toByte(), 0xE8.toByte(),
            0xF5.toByte(), 0x65, 0x9A.toByte(), 0x4E                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        val body: ByteArray = rawBlob.copyOfRange(16, 32)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        // The bytes are read as UTF-8 and then trimmed, so surrounding whitespace never reaches
        // the caller, while inner spaces stay.
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
