/*
 * Turns a fixed 32-byte array into a string on each invoke, using a newly built key table and the
 * first 16 bytes as the IV. The string is returned as Any, so callers cast it to String.
 */
package com.alvotia.internal

internal object StringDecryptorEighteen : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0xd6.toByte(), 0x41.toByte(), 0x8c.toByte(), 0x27.toByte(), 0x81.toByte(), 0x31.toByte(), 0x50.toByte(), 0x4b.toByte(), 0x10.toByte(), 0x81.toByte(), 0xc0.toByte(), 0xa2.toByte(), 0x57.toByte(), 0x4f.toByte(), 0xb1.toByte(), 0x94.toByte(),
            0x47.toByte(), 0xb2.toByte(), 0x4c.toByte(), 0x2e.toByte(), 0x36.toByte(), 0x7a.toByte(), 0x03.toByte(), 0xa9.toByte(), 0x6b.toByte(), 0x71.toByte(), 0x79.toByte(), 0xa5.toByte(), 0x5c.toByte(), 0x04.toByte(), 0x3d.toByte(), 0x17.toByte()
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
