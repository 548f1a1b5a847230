/*
 * Yields a string by decrypting an embedded 64-byte array: a 16-byte iv, then a 48-byte body run
 * through CipherEngine with the buildShortTableA table; the table is wiped and the decoded text
 * trimmed before return.
 */
package com.alvotia.internal

/**
 * The single object instance holds no state between calls.
 */
internal object DecryptedStringSix2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0x9A.toByte(), 0xFA.toByte(), 0xD1.toByte(), 0x1F, 
            0x3A, 0xE9.toByte(), 0x60, 0xAC.toByte(), 0x47, 0x56, 
            0x90.toByte(), 0xF8.toByte(), 0xCF.toByte(), 0xFC.toByte(), 0x82.toByte(), 0xA3.toByte(),             
            0x13, 0xB7.toByte(), 0x68, 0x7C, 0x79, 0x65, 0x76, 0x30, 
            0x77, 0x78, 0x7D, 0x77, 0x24, 0x59, 0x73, 0x32,
            0x86.toByte(), 0x0A, 0x33, 0x53, 0xD0.toByte(), 0x46, 0xC4.toByte(), 0x18, 0x44, 
            0x1F, 0xD7.toByte(), 0x60, 0xA2.toByte(), 0x89.toByte(), 0xB5.toByte(), 0xBE.toByte(), 0x50, 0x2C,
            0x00, 0x8D.toByte(), 0x1E, 0xDE.toByte(), 0x64, 0x21, 0x69, 0x99.toByte(), 
            0xEE.toByte(), 0x2F, 0x92.toByte(), 0xAF.toByte(), 0xCE.toByte(), 0xA2.toByte()                                              
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        // The body is the 48 bytes after the iv, indexes 16 to 63, and a shorter rawBlob makes
        // copyOfRange throw IndexOutOfBoundsException.
        val body: ByteArray = rawBlob.copyOfRange(16, 64)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
