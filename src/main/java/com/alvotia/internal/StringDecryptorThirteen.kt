/*
 * Each invoke turns this file's 32-byte array into a string: bytes 0 to 15 are the IV, and the
 * rest is decrypted with a key table built for that call. The string is returned typed as Any.
 */
package com.alvotia.internal

internal object StringDecryptorThirteen : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x53.toByte(), 0xa8.toByte(), 0x03.toByte(), 0xd7.toByte(), 0xdb.toByte(), 0xab.toByte(), 0x65.toByte(), 0x49.toByte(), 0x98.toByte(), 0x81.toByte(), 0xdf.toByte(), 0x64.toByte(), 0x29.toByte(), 0x57.toByte(), 0x41.toByte(), 0xcf.toByte(),
            0xec.toByte(), 0xcf.toByte(), 0x74.toByte(), 0x95.toByte(), 0xbb.toByte(), 0xb2.toByte(), 0x5e.toByte(), 0xb8.toByte(), 0x1d.toByte(), 0x5a.toByte(), 0xaa.toByte(), 0xf5.toByte(), 0x31.toByte(), 0xfc.toByte(), 0x56.toByte(), 0xe7.toByte()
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
