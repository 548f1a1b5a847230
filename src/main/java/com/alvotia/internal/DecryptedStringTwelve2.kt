/*
 * Each invoke decrypts a built-in 48-byte blob into a string, using 16 bytes of iv, a 32-byte body
 * and a CipherEngine made from the buildShortTableA table, which is wiped before the trimmed text
 * is returned.
 */
package com.alvotia.internal

/**
 * invoke narrows the return type to String; code that holds this object as () -> Any receives Any
 * and must cast before using it as text.
 */
internal object DecryptedStringTwelve2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x0E, 0x36, 0xBF.toByte(), 0x9D.toByte(), 
            0xE3.toByte(), 0x89.toByte(), 0xAB.toByte(), 0x04, 0x99.toByte(), 0x84.toByte(), 
            0xC9.toByte(), 0xBD.toByte(), 0x5F, 0x7E, 0x43, 0x9F.toByte(),             
            0xB2.toByte(), 0x2E, 0xF3.toByte(), 0xBF.toByte(), 0xB1.toByte(), 0xC5.toByte(), 
            0x93.toByte(), 0x8C.toByte(), 0xFB.toByte(), 0x91.toByte(), 0x8A.toByte(), 0xE4.toByte(),
            0xA4.toByte(), 0x2C, 0x8D.toByte(), 0xFF.toByte(), 0x61, 0x02, 0x58, 0x5D, 0x89.toByte(), 
            0x03, 0x83.toByte(), 0x40, 0x1F, 0x12, 0x51, 0xFF.toByte(), 0xD2.toByte(), 0xE5.toByte(),
            0x26, 0xD6.toByte()                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        val body: ByteArray = rawBlob.copyOfRange(16, 48)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
