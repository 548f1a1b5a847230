/*
 * Rebuilds a string on each call from its 32-byte blob. It takes a 16-byte IV and 16 bytes of
 * ciphertext, runs CipherEngine with a key built for this call, wipes the key, and then decodes
 * the result.
 */
package com.alvotia.internal

internal object EncodedStringSupplier07 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x49.toByte(), 0xED.toByte(), 0x13.toByte(), 0x74.toByte(), 
            0xA2.toByte(), 0x12.toByte(), 0x18.toByte(), 0xBC.toByte(), 
            0x2A.toByte(), 0x4A.toByte(), 0x26.toByte(), 0x0E.toByte(), 
            0x49.toByte(), 0x74.toByte(), 0x09.toByte(), 0x01.toByte(), 
            0x9E.toByte(), 0x13.toByte(), 0x90.toByte(), 0x63.toByte(), 
            0x61.toByte(), 0xED.toByte(), 0xD1.toByte(), 0x66.toByte(), 
            0xA0.toByte(), 0xD2.toByte(), 0x89.toByte(), 0x90.toByte(), 
            0xA3.toByte(), 0x84.toByte(), 0xAA.toByte(), 0xB4.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // Indices 16 up to 32 give the 16-byte ciphertext that follows the IV.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // UTF-8 decoding is followed by trim, so whitespace at either end is dropped.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
