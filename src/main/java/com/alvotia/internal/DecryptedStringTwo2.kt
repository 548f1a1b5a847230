/*
 * Decrypts a 32-byte constant into a trimmed UTF-8 string: the first 16 bytes are the iv and the
 * second 16 the body, which CipherEngine decrypts with the buildShortTableA table before that
 * table is wiped.
 */
package com.alvotia.internal

internal object DecryptedStringTwo2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0xB7.toByte(), 0xF3.toByte(), 0x5E, 0x91.toByte(), 
            0x27, 0x91.toByte(), 0xF1.toByte(), 0x2C, 0xCA.toByte(), 0xEA.toByte(), 
            0x6F, 0x5C, 0xF7.toByte(), 0xCB.toByte(), 0xF9.toByte(), 0x11,             
            0xBE.toByte(), 0x62, 0x97.toByte(), 0xB6.toByte(), 0xD2.toByte(), 0x88.toByte(), 
            0x28, 0x99.toByte(), 0x18, 0x0F, 0xB6.toByte(), 0xE2.toByte(), 0x01,
            0xE3.toByte(), 0x82.toByte(), 0x32                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // The body is a single 16-byte span, bytes 16 to 31.
        val body: ByteArray = rawBlob.copyOfRange(16, 32)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        // Trimming drops surrounding whitespace but keeps inner characters unchanged.
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
