/*
 * Produces a string from a 48-byte constant by taking its first 16 bytes as the iv and its last 32
 * as the body, decrypting that body with a CipherEngine over the buildShortTableA table, then
 * trimming the UTF-8 result.
 */
package com.alvotia.internal

internal object DecryptedStringThree2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x83.toByte(), 0x55, 0x2E, 0x88.toByte(), 
            0x54, 0x13, 0xFD.toByte(), 0xAA.toByte(), 0x5D, 0x53, 
            0xAF.toByte(), 0xBF.toByte(), 0xAE.toByte(), 0x12, 0xF4.toByte(), 0x17,             
            0x34, 0x11, 0xF6.toByte(), 0xC9.toByte(), 0x62, 0x87.toByte(), 
            0x0A, 0xC0.toByte(), 0xE0.toByte(), 0xEE.toByte(), 0xCF.toByte(), 0xCC.toByte(),
            0x21, 0x11, 0x7B, 0xA0.toByte(), 0x19, 0x8E.toByte(), 0xBE.toByte(), 0xD4.toByte(), 0x65, 
            0xF6.toByte(), 0xEC.toByte(), 0x0F, 0xD3.toByte(), 0x8A.toByte(), 0x2B, 0xB4.toByte(), 
            0x1C, 0x2E, 0x2E, 0xBC.toByte()                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // Takes bytes 16 to 47, so rawBlob needs at least 48 bytes or copyOfRange throws.
        val body: ByteArray = rawBlob.copyOfRange(16, 48)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        // The table is wiped only after decrypt returns.
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
