/*
 * Turns a fixed 32-byte array into a string on each invoke, using a newly built key table and the
 * first 16 bytes as the IV. The string is returned as Any, so callers cast it to String.
 */
package com.alvotia.internal

internal object StringDecryptorSix : Function0<Any> {
    override fun invoke(): Any {
        val encrypted = byteArrayOf(
            0x49.toByte(), 0xbd.toByte(), 0xc0.toByte(), 0x94.toByte(), 0x81.toByte(), 0xb8.toByte(), 0x5b.toByte(), 0x07.toByte(), 0x8c.toByte(), 0xd4.toByte(), 0x41.toByte(), 0x88.toByte(), 0xaf.toByte(), 0xc6.toByte(), 0x65.toByte(), 0xad.toByte(),
            0xd5.toByte(), 0xde.toByte(), 0x53.toByte(), 0x77.toByte(), 0x1a.toByte(), 0x96.toByte(), 0x08.toByte(), 0x03.toByte(), 0xef.toByte(), 0x24.toByte(), 0xdb.toByte(), 0x05.toByte(), 0x3e.toByte(), 0x0a.toByte(), 0xef.toByte(), 0xfb.toByte()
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
