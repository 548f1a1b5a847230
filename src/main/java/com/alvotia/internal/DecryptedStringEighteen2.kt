/*
 * Returns a string on each call by decrypting a 48-byte constant: the first 16 bytes serve as the
 * iv and the other 32 as the body, and the engine's table comes from
 * ByteTableFactory.buildShortTableA.
 */
package com.alvotia.internal

/**
 * invoke narrows the return type to String, but callers holding this object as () -> Any see only
 * Any and must cast.
 */
internal object DecryptedStringEighteen2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0xE2.toByte(), 0x84.toByte(), 0x1E, 0xAE.toByte(), 
            0x2F, 0x6C, 0x65, 0xA2.toByte(), 0x68, 0xDA.toByte(), 
            0xA5.toByte(), 0xB0.toByte(), 0x05, 0xC6.toByte(), 0x0E, 0xF7.toByte(),             
            0x10, 0xD1.toByte(), 0x43, 0xE9.toByte(), 0xA8.toByte(), 0xAE.toByte(), 
            0xFE.toByte(), 0x08, 0x06, 0x58, 0x57, 0xA1.toByte(),
            0x94.toByte(), 0xF8.toByte(), 0x5A, 0xBF.toByte(), 0xAA.toByte(), 0x59,             
            0x64, 0x3E, 0xFF.toByte(), 0x24, 0xB2.toByte(), 0xA2.toByte(), 0x26, 0xCB.toByte(), 
            0x3A, 0x86.toByte(), 0x25, 0x52, 0x6D, 0x2B                                     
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
