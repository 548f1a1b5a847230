/*
 * Turns a fixed 32-byte array into a string on each invoke, using a newly built key table and the
 * first 16 bytes as the IV. The string is returned as Any, so callers cast it to String.
 */
package com.alvotia.internal

internal object StringDecryptorNineteen : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x4c.toByte(), 0x20.toByte(), 0xc0.toByte(), 0x16.toByte(), 0x91.toByte(), 0x80.toByte(), 0x9c.toByte(), 0x30.toByte(), 0xc4.toByte(), 0x96.toByte(), 0x42.toByte(), 0x50.toByte(), 0xc2.toByte(), 0x75.toByte(), 0x20.toByte(), 0xf1.toByte(),
            0x7b.toByte(), 0x9a.toByte(), 0x91.toByte(), 0xcd.toByte(), 0x32.toByte(), 0x60.toByte(), 0xb7.toByte(), 0xb9.toByte(), 0xdb.toByte(), 0xda.toByte(), 0x82.toByte(), 0xaa.toByte(), 0x99.toByte(), 0xde.toByte(), 0xa4.toByte(), 0xc1.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Bytes 16 to 31: one 16-byte block.
        val payload = encrypted.copyOfRange(16, 32)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        masker.wipe()
        // Decoded as UTF-8, then whitespace is trimmed from both ends.
        return String(resolved).trim()
    }
}
