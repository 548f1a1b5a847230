/*
 * Each invoke turns this file's 48-byte array into a string: bytes 0 to 15 are the IV, and the
 * rest is decrypted with a key table built for that call. The string is returned typed as Any, so
 * callers cast it.
 */
package com.alvotia.internal

internal object StringDecryptorSeven : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x95.toByte(), 0xb1.toByte(), 0xfe.toByte(), 0xd9.toByte(), 0x1e.toByte(), 0xec.toByte(), 0x53.toByte(), 0x35.toByte(), 0xc0.toByte(), 0x8c.toByte(), 0x8b.toByte(), 0xf3.toByte(), 0x05.toByte(), 0x90.toByte(), 0xf8.toByte(), 0xec.toByte(),
            0xc2.toByte(), 0x4c.toByte(), 0x07.toByte(), 0xc5.toByte(), 0xbd.toByte(), 0x6c.toByte(), 0x92.toByte(), 0x5a.toByte(), 0xba.toByte(), 0x66.toByte(), 0xc2.toByte(), 0x3e.toByte(), 0x39.toByte(), 0xcd.toByte(), 0xdf.toByte(), 0x7f.toByte(),
            0x8b.toByte(), 0x2a.toByte(), 0x8b.toByte(), 0x8d.toByte(), 0x7d.toByte(), 0x7e.toByte(), 0x5d.toByte(), 0xfb.toByte(), 0x8e.toByte(), 0xff.toByte(), 0x5d.toByte(), 0x9e.toByte(), 0x9d.toByte(), 0x93.toByte(), 0x26.toByte(), 0xc2.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Bytes 16 to 47, which is 32 bytes in two 16-byte blocks, because index 48 is excluded.
        val payload = encrypted.copyOfRange(16, 48)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        // Runs only after decrypt has used masker.bytes.
        masker.wipe()
        return String(resolved).trim()
    }
}
