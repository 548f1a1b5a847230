/*
 * Turns a fixed 48-byte array into a string on each invoke, using a key table built fresh for the
 * call and the array's first 16 bytes as the IV. The string is returned as Any, so callers cast it
 * to String.
 */
package com.alvotia.internal

internal object StringDecryptorEight : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x23.toByte(), 0x25.toByte(), 0x74.toByte(), 0x79.toByte(), 0x17.toByte(), 0x08.toByte(), 0x5a.toByte(), 0xf7.toByte(), 0x44.toByte(), 0x23.toByte(), 0xdc.toByte(), 0xb7.toByte(), 0xcd.toByte(), 0x90.toByte(), 0x1d.toByte(), 0x1f.toByte(),
            0xc5.toByte(), 0xd0.toByte(), 0x26.toByte(), 0x37.toByte(), 0x76.toByte(), 0x74.toByte(), 0x8f.toByte(), 0x11.toByte(), 0x46.toByte(), 0xc1.toByte(), 0x28.toByte(), 0x02.toByte(), 0x29.toByte(), 0x1f.toByte(), 0x54.toByte(), 0x6a.toByte(),
            0x77.toByte(), 0x29.toByte(), 0x34.toByte(), 0x0c.toByte(), 0x37.toByte(), 0x04.toByte(), 0x02.toByte(), 0x33.toByte(), 0x68.toByte(), 0xa7.toByte(), 0x4f.toByte(), 0x89.toByte(), 0x26.toByte(), 0xdf.toByte(), 0xe8.toByte(), 0x00.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // copyOfRange excludes its end index, so this takes bytes 16 to 47: 32 bytes, or two
        // 16-byte blocks.
        val payload = encrypted.copyOfRange(16, 48)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        // Called only after decrypt has finished using masker.bytes.
        masker.wipe()
        return String(resolved).trim()
    }
}
