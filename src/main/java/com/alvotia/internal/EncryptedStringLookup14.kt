/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup14 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x99.toByte(), 0x07.toByte(), 0xFA.toByte(), 0x29.toByte(), 0x37.toByte(), 0x02.toByte(), 0xE2.toByte(), 0x26.toByte(),
            0xB1.toByte(), 0xB6.toByte(), 0xDF.toByte(), 0x04.toByte(), 0x61.toByte(), 0x45.toByte(), 0x9B.toByte(), 0x4D.toByte(),
            0x25.toByte(), 0x9B.toByte(), 0x32.toByte(), 0x94.toByte(), 0xFF.toByte(), 0xC5.toByte(), 0x06.toByte(), 0x02.toByte(),
            0x75.toByte(), 0x2E.toByte(), 0xF7.toByte(), 0xCF.toByte(), 0x61.toByte(), 0xBD.toByte(), 0x51.toByte(), 0xF5.toByte(),
            0x93.toByte(), 0x5B.toByte(), 0x65.toByte(), 0x88.toByte(), 0x9E.toByte(), 0xD6.toByte(), 0xAE.toByte(), 0xFB.toByte(),
            0x88.toByte(), 0x6D.toByte(), 0x9D.toByte(), 0x22.toByte(), 0xBE.toByte(), 0x54.toByte(), 0xC1.toByte(), 0x5C.toByte()
        )

        val t = KeyProvider.obtain()

        // The first 16 bytes are the IV, the rest is the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        // The end index 48 equals the blob's length, so all 32 bytes after the IV are decrypted.
        val data = blob.copyOfRange(16, 48)
        val engine = CipherEngine(t.bytes, iv, null)
        val plain = engine.decrypt(data)
        // This is called after decrypt has returned, when this method no longer needs the key.
        t.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
