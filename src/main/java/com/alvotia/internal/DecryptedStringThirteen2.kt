/*
 * Decrypts an embedded 32-byte array into text on each call, using a 16-byte iv, a 16-byte body
 * and a CipherEngine built on the buildShortTableA table, which is wiped once decryption ends.
 */
package com.alvotia.internal

internal object DecryptedStringThirteen2 : () -> Any {

    override fun invoke(): String {

        val rawBlob: ByteArray = byteArrayOf(
            0xE1.toByte(), 0x53, 0x9A.toByte(), 0x53, 
            0x31, 0x32, 0x6B, 0x6B, 0x09, 0x34, 
            0x30, 0x15, 0x43, 0x98.toByte(), 0xB7.toByte(), 0x8B.toByte(),             
            0xA9.toByte(), 0x41, 0x9C.toByte(), 0x15, 0x4B, 0xC1.toByte(), 
            0x84.toByte(), 0x95.toByte(), 0x09, 0x28, 0x46, 0x20, 0x23,
            0x8D.toByte(), 0x38, 0x52                                      
        )


        val decryptedTable = ByteTableFactory.buildShortTableA()
        val iv: ByteArray = rawBlob.copyOfRange(0, 16)
        val body: ByteArray = rawBlob.copyOfRange(16, 32)
        val engine: CipherEngine = CipherEngine(decryptedTable.bytes, iv, null)
        val plainBytes: ByteArray = engine.decrypt(body)
        // Runs after decrypt, since the engine relies on the table's bytes until then.
        decryptedTable.wipe()
        
        return String(plainBytes, Charsets.UTF_8).trim()
    }
}
