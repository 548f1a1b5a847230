/*
 * Each invoke turns this file's 32-byte array into a string: bytes 0 to 15 are the IV, and the
 * rest is decrypted with a key table built for that call. The string is returned typed as Any.
 */
package com.alvotia.internal

internal object StringDecryptorNine : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0xd8.toByte(), 0xb6.toByte(), 0xcf.toByte(), 0x99.toByte(), 0xc0.toByte(), 0x14.toByte(), 0xe0.toByte(), 0x99.toByte(), 0x96.toByte(), 0x26.toByte(), 0xd2.toByte(), 0x0a.toByte(), 0x3e.toByte(), 0x32.toByte(), 0x3b.toByte(), 0xc7.toByte(),
            0xc5.toByte(), 0x57.toByte(), 0xb6.toByte(), 0x11.toByte(), 0x9d.toByte(), 0xd1.toByte(), 0xf4.toByte(), 0xd4.toByte(), 0x74.toByte(), 0x92.toByte(), 0x84.toByte(), 0x21.toByte(), 0x79.toByte(), 0x79.toByte(), 0xa4.toByte(), 0xaa.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        // copyOfRange excludes index 16, so the IV is exactly bytes 0 to 15.
        val iv = encrypted.copyOfRange(0, 16)
        val payload = encrypted.copyOfRange(16, 32)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        // Called only once decrypt is done.
        masker.wipe()
        return String(resolved).trim()
    }
}
