/*
 * Turns a fixed 48-byte array into a string on each invoke, using a key table built fresh for the
 * call and the array's first 16 bytes as the IV. The string is returned as Any, so callers cast it
 * to String.
 */
package com.alvotia.internal

internal object StringDecryptorOne : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x4d.toByte(), 0x8e.toByte(), 0xcf.toByte(), 0xfd.toByte(), 0xcb.toByte(), 0x9e.toByte(), 0x49.toByte(), 0xc1.toByte(), 0xe9.toByte(), 0x64.toByte(), 0x98.toByte(), 0x54.toByte(), 0x69.toByte(), 0xff.toByte(), 0x5f.toByte(), 0xac.toByte(),
            0xae.toByte(), 0x6e.toByte(), 0xd3.toByte(), 0x25.toByte(), 0xb4.toByte(), 0x82.toByte(), 0x92.toByte(), 0x04.toByte(), 0x52.toByte(), 0x24.toByte(), 0xae.toByte(), 0xb3.toByte(), 0xac.toByte(), 0x06.toByte(), 0xd8.toByte(), 0x21.toByte(),
            0x3d.toByte(), 0x8b.toByte(), 0x51.toByte(), 0x08.toByte(), 0x87.toByte(), 0x86.toByte(), 0x95.toByte(), 0x86.toByte(), 0xde.toByte(), 0xff.toByte(), 0xfd.toByte(), 0x4e.toByte(), 0xf8.toByte(), 0xef.toByte(), 0x31.toByte(), 0x0e.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // copyOfRange excludes its end index, so this takes bytes 16 to 47: 32 bytes, or two
        // 16-byte blocks.
        val payload = encrypted.copyOfRange(16, 48)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        masker.wipe()
        // Decoded as UTF-8, then whitespace is trimmed from both ends.
        return String(resolved).trim()
    }
}
