/*
 * Turns a fixed 32-byte array into a string on each invoke, using a newly built key table and the
 * first 16 bytes as the IV. The string is returned as Any, so callers cast it to String.
 */
package com.alvotia.internal

internal object StringDecryptorTen : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0xac.toByte(), 0x82.toByte(), 0x36.toByte(), 0xb2.toByte(), 0xce.toByte(), 0x82.toByte(), 0x8c.toByte(), 0x45.toByte(), 0xe7.toByte(), 0x52.toByte(), 0x0f.toByte(), 0xc6.toByte(), 0x6b.toByte(), 0xa4.toByte(), 0x4c.toByte(), 0x55.toByte(),
            0x76.toByte(), 0x40.toByte(), 0xc2.toByte(), 0x63.toByte(), 0x6f.toByte(), 0x83.toByte(), 0x45.toByte(), 0xc9.toByte(), 0xc1.toByte(), 0xd0.toByte(), 0x27.toByte(), 0xd1.toByte(), 0x91.toByte(), 0x73.toByte(), 0x00.toByte(), 0xbd.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Bytes 16 to 31: one 16-byte block.
        val payload = encrypted.copyOfRange(16, 32)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        masker.wipe()
        // Decoded as UTF-8, then whitespace is trimmed from both ends.
        return String(resolved).trim()
    }
}
