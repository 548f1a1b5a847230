/*
 * Each invoke turns this file's 48-byte array into a string: bytes 0 to 15 are the IV, and the
 * rest is decrypted with a key table built for that call. The string is returned typed as Any, so
 * callers cast it.
 */
package com.alvotia.internal

internal object StringDecryptorFour : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0xb7.toByte(), 0xdd.toByte(), 0xdd.toByte(), 0x8d.toByte(), 0xa8.toByte(), 0x70.toByte(), 0x30.toByte(), 0x25.toByte(), 0x9f.toByte(), 0xe2.toByte(), 0x64.toByte(), 0xf0.toByte(), 0x34.toByte(), 0xa7.toByte(), 0xdc.toByte(), 0xe0.toByte(),
            0xb4.toByte(), 0x05.toByte(), 0xc6.toByte(), 0x81.toByte(), 0x4f.toByte(), 0xda.toByte(), 0xc7.toByte(), 0x22.toByte(), 0x9f.toByte(), 0x05.toByte(), 0x97.toByte(), 0xab.toByte(), 0x73.toByte(), 0x07.toByte(), 0x1b.toByte(), 0x7d.toByte(),
            0xa7.toByte(), 0x2c.toByte(), 0x11.toByte(), 0x34.toByte(), 0x1d.toByte(), 0xe1.toByte(), 0xb0.toByte(), 0x1c.toByte(), 0xf5.toByte(), 0x2b.toByte(), 0x4b.toByte(), 0xeb.toByte(), 0x8d.toByte(), 0x49.toByte(), 0x33.toByte(), 0x23.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Bytes 16 to 47, which is 32 bytes in two 16-byte blocks, because copyOfRange excludes
        // index 48.
        val payload = encrypted.copyOfRange(16, 48)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        // Runs only after decrypt has used masker.bytes.
        masker.wipe()
        return String(resolved).trim()
    }
}
