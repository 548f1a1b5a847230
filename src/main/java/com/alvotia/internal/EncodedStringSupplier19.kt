/*
 * Turns a 48-byte blob back into a string on every call. It slices a 16-byte IV and 32 bytes of
 * ciphertext and decrypts them through CipherEngine with a freshly built key. The key is wiped
 * only after process returns, and the plaintext is decoded as UTF-8 with its ends trimmed.
 */
package com.alvotia.internal

internal object EncodedStringSupplier19 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x44.toByte(), 0x79.toByte(), 0x2E.toByte(), 0xE6.toByte(), 
            0x59.toByte(), 0x12.toByte(), 0x8C.toByte(), 0x58.toByte(), 
            0xE3.toByte(), 0xA1.toByte(), 0xBF.toByte(), 0x55.toByte(), 
            0x10.toByte(), 0xA7.toByte(), 0x24.toByte(), 0x34.toByte(), 
            0x9C.toByte(), 0xBC.toByte(), 0x5F.toByte(), 0x00.toByte(), 
            0x98.toByte(), 0x7D.toByte(), 0x8F.toByte(), 0x64.toByte(), 
            0x09.toByte(), 0xC2.toByte(), 0x20.toByte(), 0x93.toByte(), 
            0xF9.toByte(), 0xC1.toByte(), 0x84.toByte(), 0x17.toByte(), 
            0xB7.toByte(), 0xBB.toByte(), 0x86.toByte(), 0x21.toByte(), 
            0x34.toByte(), 0xDB.toByte(), 0x4A.toByte(), 0x54.toByte(), 
            0x7B.toByte(), 0xF8.toByte(), 0x72.toByte(), 0xAB.toByte(), 
            0x67.toByte(), 0x93.toByte(), 0x29.toByte(), 0xAB.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // The blob has 48 bytes, so indices 16 to 47 supply 32 bytes of ciphertext, twice the 16
        // bytes taken from a 32-byte blob.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 48)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // UTF-8 decoding is followed by trim, which removes any whitespace from either end before
        // the string is returned.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
