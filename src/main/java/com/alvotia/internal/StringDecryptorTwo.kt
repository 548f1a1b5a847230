/*
 * Turns a fixed 32-byte array into a string on each invoke, using a newly built key table and the
 * first 16 bytes as the IV. The string is returned as Any, so callers cast it to String.
 */
package com.alvotia.internal

internal object StringDecryptorTwo : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x38.toByte(), 0x0a.toByte(), 0x13.toByte(), 0xdc.toByte(), 0x45.toByte(), 0xbc.toByte(), 0xe3.toByte(), 0x77.toByte(), 0x2b.toByte(), 0x85.toByte(), 0x46.toByte(), 0x5d.toByte(), 0xfb.toByte(), 0xae.toByte(), 0xfc.toByte(), 0x63.toByte(),
            0xf5.toByte(), 0x86.toByte(), 0x05.toByte(), 0x8e.toByte(), 0x03.toByte(), 0xee.toByte(), 0x92.toByte(), 0x5b.toByte(), 0x86.toByte(), 0x91.toByte(), 0xb0.toByte(), 0x07.toByte(), 0xc4.toByte(), 0xc8.toByte(), 0xf9.toByte(), 0xb1.toByte()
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
