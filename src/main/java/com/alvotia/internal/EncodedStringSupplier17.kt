/*
 * Each invocation decrypts a 48-byte blob and caches nothing between calls. The leading 16 bytes
 * are the IV and the trailing 32 are ciphertext, which CipherEngine processes with the factory
 * key. The key is wiped after process returns, and the plaintext is decoded as UTF-8 with
 * whitespace trimmed from its ends.
 */
package com.alvotia.internal

internal object EncodedStringSupplier17 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xC0.toByte(), 0x48.toByte(), 0x18.toByte(), 0x8F.toByte(), 
            0x3D.toByte(), 0x1D.toByte(), 0x01.toByte(), 0x87.toByte(), 
            0xBA.toByte(), 0xF3.toByte(), 0xE5.toByte(), 0x4F.toByte(), 
            0xE2.toByte(), 0xD6.toByte(), 0xFE.toByte(), 0x9E.toByte(), 
            0xB7.toByte(), 0x50.toByte(), 0x97.toByte(), 0x86.toByte(), 
            0xA7.toByte(), 0x3B.toByte(), 0xE4.toByte(), 0xB0.toByte(), 
            0xBB.toByte(), 0x91.toByte(), 0xF3.toByte(), 0x52.toByte(), 
            0x9A.toByte(), 0xB2.toByte(), 0x5B.toByte(), 0x2E.toByte(), 
            0x05.toByte(), 0x29.toByte(), 0xB0.toByte(), 0xDF.toByte(), 
            0xB6.toByte(), 0xA1.toByte(), 0xE2.toByte(), 0x13.toByte(), 
            0x95.toByte(), 0x9D.toByte(), 0x17.toByte(), 0x41.toByte(), 
            0x19.toByte(), 0x57.toByte(), 0xD9.toByte(), 0x57.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // A 48-byte blob leaves 32 bytes of ciphertext, covering indices 16 through 47.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 48)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // Trim removes whitespace at both ends of the decoded text.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
