/*
 * Turns a fixed 32-byte array into a string on each invoke, using a newly built key table and the
 * first 16 bytes as the IV. The string is returned as Any, so callers cast it to String.
 */
package com.alvotia.internal

internal object StringDecryptorFourteen : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0xfe.toByte(), 0x76.toByte(), 0x4c.toByte(), 0xb2.toByte(), 0xb6.toByte(), 0x56.toByte(), 0xca.toByte(), 0x32.toByte(), 0xc7.toByte(), 0x59.toByte(), 0x63.toByte(), 0x38.toByte(), 0x81.toByte(), 0xf1.toByte(), 0x06.toByte(), 0x27.toByte(),
            0xe5.toByte(), 0xb9.toByte(), 0x90.toByte(), 0xbe.toByte(), 0xbb.toByte(), 0x3e.toByte(), 0x71.toByte(), 0x5e.toByte(), 0xe3.toByte(), 0x90.toByte(), 0xc3.toByte(), 0x26.toByte(), 0x6d.toByte(), 0x14.toByte(), 0x2c.toByte(), 0xd6.toByte()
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
