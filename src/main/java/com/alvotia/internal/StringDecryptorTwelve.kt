/*
 * Each invoke turns this file's 32-byte array into a string: bytes 0 to 15 are the IV, and the
 * rest is decrypted with a key table built for that call. The string is returned typed as Any.
 */
package com.alvotia.internal

internal object StringDecryptorTwelve : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0xfd.toByte(), 0x5a.toByte(), 0x5c.toByte(), 0x8c.toByte(), 0x12.toByte(), 0xcc.toByte(), 0x97.toByte(), 0x96.toByte(), 0xdf.toByte(), 0xe6.toByte(), 0xca.toByte(), 0xb1.toByte(), 0x4b.toByte(), 0x62.toByte(), 0x8a.toByte(), 0xa5.toByte(),
            0x52.toByte(), 0xf9.toByte(), 0x1e.toByte(), 0xb9.toByte(), 0x0d.toByte(), 0x7d.toByte(), 0x09.toByte(), 0x2c.toByte(), 0x08.toByte(), 0x79.toByte(), 0x20.toByte(), 0x7a.toByte(), 0x22.toByte(), 0xf4.toByte(), 0x13.toByte(), 0xdc.toByte()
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
