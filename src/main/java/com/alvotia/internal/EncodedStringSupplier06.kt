/*
 * Decrypts a longer 48-byte blob into text on each call. The first 16 bytes are the IV, and the
 * remaining 32 bytes of ciphertext pass through CipherEngine with the shared key table. The key is
 * wiped once process has returned, and the plaintext is decoded as UTF-8 with its ends trimmed.
 */
package com.alvotia.internal

internal object EncodedStringSupplier06 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xF6.toByte(), 0x54.toByte(), 0x30.toByte(), 0x0C.toByte(), 
            0x7B.toByte(), 0x6E.toByte(), 0x60.toByte(), 0xC7.toByte(), 
            0x7E.toByte(), 0x5E.toByte(), 0xEE.toByte(), 0x72.toByte(), 
            0x36.toByte(), 0x2C.toByte(), 0x65.toByte(), 0x42.toByte(), 
            0x81.toByte(), 0x8C.toByte(), 0x40.toByte(), 0x49.toByte(), 
            0xC6.toByte(), 0x3A.toByte(), 0xB2.toByte(), 0xE5.toByte(), 
            0xDF.toByte(), 0x0C.toByte(), 0x51.toByte(), 0x21.toByte(), 
            0x68.toByte(), 0x9F.toByte(), 0xA1.toByte(), 0xFE.toByte(), 
            0x7A.toByte(), 0x16.toByte(), 0x60.toByte(), 0x7B.toByte(), 
            0x60.toByte(), 0x17.toByte(), 0x52.toByte(), 0x57.toByte(), 
            0xDF.toByte(), 0x39.toByte(), 0xE5.toByte(), 0x6C.toByte(), 
            0xA1.toByte(), 0xA0.toByte(), 0x7C.toByte(), 0xA4.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // This blob has 48 bytes, so indices 16 to 47 give 32 bytes of ciphertext. That is twice
        // the 16 bytes taken when the blob is 32 bytes long.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 48)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // Trim strips whitespace at both ends, so any such characters at the edges of the
        // plaintext never reach the caller.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
