/*
 * Turns a fixed 48-byte array into a string on each invoke, using a key table built fresh for the
 * call and the array's first 16 bytes as the IV. The string is returned as Any, so callers cast it
 * to String.
 */
package com.alvotia.internal

internal object StringDecryptorSeventeen : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0xd2.toByte(), 0x00.toByte(), 0x96.toByte(), 0x14.toByte(), 0xf9.toByte(), 0x97.toByte(), 0x0e.toByte(), 0x98.toByte(), 0xb1.toByte(), 0x5c.toByte(), 0x7f.toByte(), 0xf5.toByte(), 0xb8.toByte(), 0x5a.toByte(), 0x33.toByte(), 0x54.toByte(),
            0x47.toByte(), 0xf1.toByte(), 0xdc.toByte(), 0xc0.toByte(), 0x21.toByte(), 0xa2.toByte(), 0x5a.toByte(), 0x58.toByte(), 0xc4.toByte(), 0xdc.toByte(), 0xa6.toByte(), 0xdb.toByte(), 0xf1.toByte(), 0x3a.toByte(), 0x7f.toByte(), 0x22.toByte(),
            0xe8.toByte(), 0xb0.toByte(), 0x64.toByte(), 0xe2.toByte(), 0x0f.toByte(), 0x06.toByte(), 0x9b.toByte(), 0xb0.toByte(), 0x1e.toByte(), 0x65.toByte(), 0x06.toByte(), 0xfa.toByte(), 0xbc.toByte(), 0x7a.toByte(), 0x2e.toByte(), 0xd2.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // The end index 48 is excluded, so this takes bytes 16 to 47: 32 bytes, or two 16-byte
        // blocks.
        val payload = encrypted.copyOfRange(16, 48)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        masker.wipe()
        // Decoded as UTF-8, then whitespace is trimmed from both ends.
        return String(resolved).trim()
    }
}
