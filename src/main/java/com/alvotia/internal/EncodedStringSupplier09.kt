/*
 * Decrypts a 32-byte blob into a string every time it is called. The blob is split in half, into
 * an IV and a ciphertext, and both go to CipherEngine together with a key that is built fresh and
 * wiped after process returns.
 */
package com.alvotia.internal

internal object EncodedStringSupplier09 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x17.toByte(), 0xB2.toByte(), 0xFA.toByte(), 0x09.toByte(), 
            0xCC.toByte(), 0x73.toByte(), 0x8B.toByte(), 0x47.toByte(), 
            0x89.toByte(), 0x35.toByte(), 0x04.toByte(), 0x08.toByte(), 
            0x8C.toByte(), 0xD7.toByte(), 0xFD.toByte(), 0xE1.toByte(), 
            0xFC.toByte(), 0x42.toByte(), 0x63.toByte(), 0x3E.toByte(), 
            0x85.toByte(), 0x50.toByte(), 0x14.toByte(), 0x65.toByte(), 
            0xD5.toByte(), 0x94.toByte(), 0x13.toByte(), 0x59.toByte(), 
            0x27.toByte(), 0x65.toByte(), 0x33.toByte(), 0x11.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // The 32-byte blob leaves bytes 16 to 31, 16 bytes in all, as ciphertext.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
