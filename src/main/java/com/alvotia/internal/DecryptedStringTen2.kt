/*
 * Returns a string decrypted from 32 embedded bytes, 16 of iv and 16 of body, through a
 * CipherEngine constructed from the table that ByteTableFactory.buildShortTableA returns.
 */
package com.alvotia.internal

internal object DecryptedStringTen2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x37, 0x75, 0x24, 0x66, 
            0x47, 0x8B.toByte(), 0x35, 0xB1.toByte(), 0x6B, 0x02, 
            0x50, 0x9E.toByte(), 0x7C, 0x81.toByte(), 0xC7.toByte(), 0x3F,             
            0xFB.toByte(), 0xB6.toByte(), 0x07, 0xF9.toByte(), 0x97.toByte(), 0x23, 
            0x95.toByte(), 0x3E, 0x6C, 0xDE.toByte(), 0xD1.toByte(), 0x1B,
            0x99.toByte(), 0xC1.toByte(), 0x51, 0x53                                      
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        val body: ByteArray = rawBlob.copyOfRange(16, 32)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        // The decrypted bytes are decoded as UTF-8 and trimmed, so, for example, "ab " comes back
        // as "ab".
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
