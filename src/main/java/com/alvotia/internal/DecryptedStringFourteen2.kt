/*
 * Builds one string on each call: a 48-byte constant is split into a 16-byte iv and a 32-byte
 * body, and the body is decrypted through a CipherEngine built on the table from
 * ByteTableFactory.buildShortTableA.
 */
package com.alvotia.internal

/**
 * Implements () -> Any, yet invoke's declared result is String; a reference typed as the function
 * type yields Any.
 */
internal object DecryptedStringFourteen2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0xA1.toByte(), 0xD2.toByte(), 0x3E, 0xAA.toByte(), 
            0xC2.toByte(), 0x1A, 0x11, 0x4B, 0x09, 0xDD.toByte(), 
            0x8F.toByte(), 0xA9.toByte(), 0x64, 0x1E, 0x26, 0x86.toByte(),             
            0xDC.toByte(), 0x21, 0x38, 0x8D.toByte(), 0x9E.toByte(), 0x2A, 
            0xE8.toByte(), 0xED.toByte(), 0x5B, 0x13, 0xFD.toByte(), 0x6D,
            0x75, 0x1C, 0xBC.toByte(), 0xE9.toByte(), 0x07, 0x28, 0xF7.toByte(), 0xC2.toByte(), 0xCC.toByte(), 
            0xC1.toByte(), 0x9F.toByte(), 0x1B, 0x57, 0x1A, 0xEC.toByte(), 0x72, 0x49, 0x23,
            0xA7.toByte(), 0xBF.toByte()                                              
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
