/*
 * Each invoke turns this file's 48-byte array into a string: bytes 0 to 15 are the IV, and the
 * rest is decrypted with a key table built for that call. The string is returned typed as Any, so
 * callers cast it.
 */
package com.alvotia.internal

internal object StringDecryptorSixteen : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x12.toByte(), 0xf4.toByte(), 0xfb.toByte(), 0x2c.toByte(), 0x4f.toByte(), 0x31.toByte(), 0x0c.toByte(), 0x34.toByte(), 0x73.toByte(), 0x91.toByte(), 0x53.toByte(), 0xe2.toByte(), 0xbb.toByte(), 0xf5.toByte(), 0x53.toByte(), 0x22.toByte(),
            0xd8.toByte(), 0x43.toByte(), 0x8d.toByte(), 0x53.toByte(), 0x8d.toByte(), 0xb1.toByte(), 0x95.toByte(), 0xe8.toByte(), 0x3d.toByte(), 0xc1.toByte(), 0x07.toByte(), 0xd4.toByte(), 0x2f.toByte(), 0x35.toByte(), 0x96.toByte(), 0xf6.toByte(),
            0x53.toByte(), 0x6b.toByte(), 0x8c.toByte(), 0x43.toByte(), 0x26.toByte(), 0x5e.toByte(), 0x66.toByte(), 0x10.toByte(), 0x54.toByte(), 0x93.toByte(), 0xb4.toByte(), 0x16.toByte(), 0x4b.toByte(), 0x5c.toByte(), 0x97.toByte(), 0x2a.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // copyOfRange excludes index 48, so this takes bytes 16 to 47: 32 bytes, or two 16-byte
        // blocks.
        val payload = encrypted.copyOfRange(16, 48)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        masker.wipe()
        // Decoded as UTF-8, then whitespace is trimmed from both ends.
        return String(resolved).trim()
    }
}
