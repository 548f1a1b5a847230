/*
 * Turns a fixed 48-byte array into a string on each invoke, using a key table built fresh for the
 * call and the array's first 16 bytes as the IV. The string is returned as Any, so callers cast it
 * to String.
 */
package com.alvotia.internal

internal object StringDecryptorFive : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x95.toByte(), 0xf6.toByte(), 0xf5.toByte(), 0x30.toByte(), 0x70.toByte(), 0x52.toByte(), 0x12.toByte(), 0xf7.toByte(), 0x1a.toByte(), 0x2e.toByte(), 0xfc.toByte(), 0x91.toByte(), 0x77.toByte(), 0x89.toByte(), 0xe0.toByte(), 0x0b.toByte(),
            0x34.toByte(), 0xba.toByte(), 0x8a.toByte(), 0x45.toByte(), 0x66.toByte(), 0x70.toByte(), 0xd8.toByte(), 0xfd.toByte(), 0x89.toByte(), 0x7a.toByte(), 0x8d.toByte(), 0xfe.toByte(), 0x92.toByte(), 0xd3.toByte(), 0xd2.toByte(), 0x61.toByte(),
            0xea.toByte(), 0x05.toByte(), 0x54.toByte(), 0x59.toByte(), 0x09.toByte(), 0x8a.toByte(), 0x75.toByte(), 0x2b.toByte(), 0x2b.toByte(), 0x3b.toByte(), 0x18.toByte(), 0x22.toByte(), 0xd5.toByte(), 0xcd.toByte(), 0x26.toByte(), 0x69.toByte()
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
