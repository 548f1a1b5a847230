/*
 * Produces a string on each call by decrypting a 48-byte blob. The 16-byte IV comes first,
 * followed by 32 bytes of ciphertext. CipherEngine handles both with a freshly built key, the key
 * is wiped after process returns, and the result is decoded as UTF-8.
 */
package com.alvotia.internal

internal object EncodedStringSupplier14 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x63.toByte(), 0x00.toByte(), 0xFC.toByte(), 0x0A.toByte(), 
            0x58.toByte(), 0x72.toByte(), 0x96.toByte(), 0x5F.toByte(), 
            0x9D.toByte(), 0x6A.toByte(), 0x69.toByte(), 0x05.toByte(), 
            0x66.toByte(), 0xB4.toByte(), 0x09.toByte(), 0x43.toByte(), 
            0xF5.toByte(), 0x5C.toByte(), 0x77.toByte(), 0x75.toByte(), 
            0x23.toByte(), 0x27.toByte(), 0x77.toByte(), 0x3A.toByte(), 
            0x88.toByte(), 0xAE.toByte(), 0xA4.toByte(), 0x04.toByte(), 
            0xCE.toByte(), 0x2E.toByte(), 0x8F.toByte(), 0x91.toByte(), 
            0x52.toByte(), 0x14.toByte(), 0x5D.toByte(), 0x63.toByte(), 
            0x7C.toByte(), 0x1F.toByte(), 0xEB.toByte(), 0xAD.toByte(), 
            0x73.toByte(), 0x6A.toByte(), 0xDC.toByte(), 0x61.toByte(), 
            0x8D.toByte(), 0x5F.toByte(), 0x7E.toByte(), 0x09.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // The blob is 48 bytes, so the ciphertext spans indices 16 to 47, which is 32 bytes or
        // twice the 16-byte IV length.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 48)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // Trim removes any whitespace at the edges of the decoded plaintext, so the caller
        // receives the text without it.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
