/*
 * Each call decrypts the embedded 32-byte blob anew. Bytes 0 to 15 act as the IV and bytes 16 to
 * 31 as ciphertext, with a key built per call and wiped once CipherEngine is done.
 */
package com.alvotia.internal

internal object EncodedStringSupplier13 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x8B.toByte(), 0x9E.toByte(), 0x9E.toByte(), 0xE1.toByte(), 
            0xC6.toByte(), 0x2E.toByte(), 0x0E.toByte(), 0xA2.toByte(), 
            0x13.toByte(), 0xCE.toByte(), 0xFF.toByte(), 0x01.toByte(), 
            0x91.toByte(), 0x19.toByte(), 0x8A.toByte(), 0x66.toByte(), 
            0xBC.toByte(), 0x8D.toByte(), 0xFC.toByte(), 0x0A.toByte(), 
            0xC4.toByte(), 0xE6.toByte(), 0x2A.toByte(), 0x2B.toByte(), 
            0x2F.toByte(), 0xB8.toByte(), 0x4D.toByte(), 0x91.toByte(), 
            0x02.toByte(), 0xD5.toByte(), 0x42.toByte(), 0x60.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // The 32-byte blob minus its 16-byte IV leaves 16 bytes of ciphertext.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // UTF-8 decoding comes first, and trim then drops any whitespace at either end.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
