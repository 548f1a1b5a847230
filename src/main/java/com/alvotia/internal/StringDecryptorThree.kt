/*
 * Turns a fixed 32-byte array into a string on each invoke, using a newly built key table and the
 * first 16 bytes as the IV. The string is returned as Any, so callers cast it to String.
 */
package com.alvotia.internal

internal object StringDecryptorThree : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0xf2.toByte(), 0x69.toByte(), 0x58.toByte(), 0xec.toByte(), 0xa7.toByte(), 0x89.toByte(), 0x6f.toByte(), 0xea.toByte(), 0xfa.toByte(), 0x29.toByte(), 0x21.toByte(), 0x4b.toByte(), 0x26.toByte(), 0x88.toByte(), 0xea.toByte(), 0x14.toByte(),
            0x5c.toByte(), 0xf6.toByte(), 0x54.toByte(), 0xd5.toByte(), 0x97.toByte(), 0x86.toByte(), 0x38.toByte(), 0xf8.toByte(), 0xbf.toByte(), 0x09.toByte(), 0x15.toByte(), 0xbd.toByte(), 0x63.toByte(), 0xee.toByte(), 0x92.toByte(), 0x2c.toByte()
        )
        val masker = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Bytes 16 to 31: one 16-byte block.
        val payload = encrypted.copyOfRange(16, 32)
        val cipher = AesCipher(masker.bytes, iv, null)
        val resolved = cipher.decrypt(payload)
        // Called only after decrypt is done with masker.bytes.
        masker.wipe()
        return String(resolved).trim()
    }
}
