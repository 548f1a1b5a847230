/*
 * Decrypts a built-in 48-byte array to a trimmed UTF-8 string: 16 bytes of iv and 32 of body are
 * handed to a CipherEngine made from the table returned by ByteTableFactory.buildShortTableA.
 */
package com.alvotia.internal

internal object DecryptedStringFive2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x09, 0x45, 0x25, 0x0F, 
            0x19, 0x27, 0x50, 0x37, 0xF5.toByte(), 0x7E, 
            0x12, 0x26, 0x8B.toByte(), 0x99.toByte(), 0x2C, 0x7C,             
            0x2B, 0x1D, 0x8B.toByte(), 0xFF.toByte(), 0x02, 0x03, 
            0xEE.toByte(), 0x99.toByte(), 0x1E, 0x3B, 0xE8.toByte(), 0x71,
            0x6F, 0x85.toByte(), 0xD9.toByte(), 0x98.toByte(), 0xB0.toByte(), 0xEF.toByte(), 0xEF.toByte(), 
            0x2A, 0x2C, 0x88.toByte(), 0x4B, 0xCA.toByte(), 0xE8.toByte(), 0x76, 
            0x79, 0x29, 0xE9.toByte(), 0xC9.toByte(), 0xA3.toByte(), 0x16                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        val body: ByteArray = rawBlob.copyOfRange(16, 48)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        // The table has to stay intact until this call returns; wipe follows on the next line,
        // once the engine has finished with the bytes it was given.
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
