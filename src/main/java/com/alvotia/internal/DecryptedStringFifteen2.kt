/*
 * Produces a string from a 32-byte constant: the first 16 bytes form the iv, and the last 16 are
 * the body that CipherEngine decrypts using the buildShortTableA table, which is wiped before the
 * text is returned.
 */
package com.alvotia.internal

internal object DecryptedStringFifteen2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x66, 0x49, 0x21, 0xF4.toByte(), 
            0xB6.toByte(), 0x8A.toByte(), 0xB0.toByte(), 0x14, 0x5B, 0x7E, 
            0x34, 0xB2.toByte(), 0x3D, 0xAE.toByte(), 0x3E, 0xD9.toByte(),             
            0x7F, 0xB9.toByte(), 0x2A, 0x28, 0xFE.toByte(), 0x52, 
            0xA5.toByte(), 0x6B, 0x4A, 0xBD.toByte(), 0xA2.toByte(), 0xDD.toByte(),
            0x37, 0x26, 0x51, 0x90.toByte()                                      
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // Only bytes 16 to 31 are decrypted, making a single 16-byte body.
        val body: ByteArray = rawBlob.copyOfRange(16, 32)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
