/*
 * Decrypts a 48-byte blob on each call and keeps no result between calls. The first 16 bytes form
 * the IV, and 32 bytes of ciphertext follow. CipherEngine processes them with the key from
 * buildShortTableA, the key is wiped after process returns, and the plaintext is decoded as UTF-8
 * and trimmed.
 */
package com.alvotia.internal

internal object EncodedStringSupplier11 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xD0.toByte(), 0xFA.toByte(), 0x14.toByte(), 0xF7.toByte(), 
            0x7F.toByte(), 0x46.toByte(), 0xCA.toByte(), 0x01.toByte(), 
            0x81.toByte(), 0x7C.toByte(), 0x25.toByte(), 0x07.toByte(), 
            0xD7.toByte(), 0xC6.toByte(), 0xD3.toByte(), 0x36.toByte(), 
            0x22.toByte(), 0x26.toByte(), 0x44.toByte(), 0x91.toByte(), 
            0x9B.toByte(), 0xA4.toByte(), 0x92.toByte(), 0xD6.toByte(), 
            0x3E.toByte(), 0x0D.toByte(), 0xC0.toByte(), 0x24.toByte(), 
            0x42.toByte(), 0x3D.toByte(), 0xA3.toByte(), 0xC4.toByte(), 
            0x39.toByte(), 0x63.toByte(), 0x5E.toByte(), 0xA9.toByte(), 
            0x6B.toByte(), 0x64.toByte(), 0x4F.toByte(), 0x0C.toByte(), 
            0xDE.toByte(), 0xA8.toByte(), 0x3B.toByte(), 0x59.toByte(), 
            0xEA.toByte(), 0xFC.toByte(), 0xB4.toByte(), 0x6B.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // With 48 bytes in the blob, indices 16 to 47 yield 32 bytes of ciphertext, which is two
        // 16-byte spans.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 48)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // Trim removes whitespace from both ends of the decoded text before it is returned.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
