/*
 * Turns a fixed 32-byte array into a string on each invoke, using a newly built key table and the
 * first 16 bytes as the IV. The string is returned as Any, so callers cast it to String.
 */
package com.alvotia.internal

internal object StringDecryptorFifteen : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x17.toByte(), 0x8c.toByte(), 0xbe.toByte(), 0xd3.toByte(), 0x19.toByte(), 0x0e.toByte(), 0x43.toByte(), 0xea.toByte(), 0xf8.toByte(), 0xf7.toByte(), 0xac.toByte(), 0xd4.toByte(), 0xa7.toByte(), 0x7c.toByte(), 0xfa.toByte(), 0x44.toByte(),
            0xdd.toByte(), 0x43.toByte(), 0xb2.toByte(), 0x92.toByte(), 0x12.toByte(), 0x4e.toByte(), 0x5b.toByte(), 0x22.toByte(), 0x75.toByte(), 0x0a.toByte(), 0xf4.toByte(), 0x89.toByte(), 0xc9.toByte(), 0x15.toByte(), 0xaf.toByte(), 0x09.toByte()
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
