/*
 * Each invoke turns this file's 32-byte array into a string: bytes 0 to 15 are the IV, and the
 * rest is decrypted with a key table built for that call. The string is returned typed as Any.
 */
package com.alvotia.internal

internal object StringDecryptorEleven : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x85.toByte(), 0x8d.toByte(), 0x1f.toByte(), 0x02.toByte(), 0x12.toByte(), 0x0f.toByte(), 0x28.toByte(), 0x09.toByte(), 0x43.toByte(), 0xe4.toByte(), 0xc1.toByte(), 0x2d.toByte(), 0xb4.toByte(), 0x06.toByte(), 0x10.toByte(), 0x3d.toByte(),
            0xad.toByte(), 0xca.toByte(), 0x54.toByte(), 0x49.toByte(), 0xd9.toByte(), 0xfd.toByte(), 0x76.toByte(), 0x5d.toByte(), 0x4b.toByte(), 0x45.toByte(), 0xd9.toByte(), 0x0f.toByte(), 0xf9.toByte(), 0x4a.toByte(), 0x89.toByte(), 0x64.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // One 16-byte block, from index 16 up to 32, which is excluded.
        val payload = encrypted.copyOfRange(16, 32)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        masker.wipe()
        // The result is decoded as UTF-8 and trimmed at both ends.
        return String(resolved).trim()
    }
}
