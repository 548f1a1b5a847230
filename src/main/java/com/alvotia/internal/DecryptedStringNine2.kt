/*
 * Decrypts an embedded 64-byte blob into a string: 16 bytes of iv followed by a 48-byte body are
 * passed to CipherEngine with the buildShortTableA table, after which the table is wiped and the
 * UTF-8 text trimmed.
 */
package com.alvotia.internal

internal object DecryptedStringNine2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0xAD.toByte(), 0xA5.toByte(), 0x28, 0x21, 
            0x9B.toByte(), 0xF2.toByte(), 0x85.toByte(), 0xD5.toByte(), 0xC9.toByte(), 0x36, 
            0x4F, 0xAB.toByte(), 0xCD.toByte(), 0xA1.toByte(), 0xBB.toByte(), 0x27,             
            0x93.toByte(), 0xCC.toByte(), 0x5B, 0x69, 0xC1.toByte(), 0x47, 
            0x71, 0xE5.toByte(), 0xDA.toByte(), 0x3A, 0xDA.toByte(), 0xE2.toByte(),
            0x17, 0xF8.toByte(), 0x00, 0xFC.toByte(), 0x85.toByte(), 0x28, 0xEB.toByte(), 0xC1.toByte(), 0xAF.toByte(), 
            0x62, 0xA5.toByte(), 0x60, 0xA1.toByte(), 0xB6.toByte(), 0x97.toByte(), 0x09, 
            0xCE.toByte(), 0xF1.toByte(), 0x0B, 0x30, 0xAB.toByte(), 0x85.toByte(), 0x3A, 0xB5.toByte(),
            0x69, 0xFB.toByte(), 0xCD.toByte(), 0xC3.toByte(), 0x62, 0xF8.toByte(), 0xA8.toByte(), 
            0x48, 0x80.toByte(), 0xB2.toByte(), 0x9C.toByte(), 0x6E                                      
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // Bytes 16 through 63 form the body, three times the 16 bytes of the iv; copyOfRange
        // throws IndexOutOfBoundsException when rawBlob has fewer than 64 bytes.
        val body: ByteArray = rawBlob.copyOfRange(16, 64)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        // Wiping waits for decrypt, which uses the table's bytes.
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
