/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup05 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xD8.toByte(), 0xD0.toByte(), 0x9A.toByte(), 0x73.toByte(), 0x7E.toByte(), 0xFF.toByte(), 0x4A.toByte(), 0x4B.toByte(),
            0x22.toByte(), 0x5F.toByte(), 0x63.toByte(), 0x36.toByte(), 0x53.toByte(), 0xDC.toByte(), 0xF8.toByte(), 0x90.toByte(),
            0x11.toByte(), 0x79.toByte(), 0xD8.toByte(), 0xDB.toByte(), 0x61.toByte(), 0x11.toByte(), 0x7E.toByte(), 0x6E.toByte(),
            0x56.toByte(), 0x6B.toByte(), 0xEC.toByte(), 0xD2.toByte(), 0x70.toByte(), 0x5B.toByte(), 0xB6.toByte(), 0xE4.toByte(),
            0x68.toByte(), 0x07.toByte(), 0xF8.toByte(), 0xB0.toByte(), 0xC5.toByte(), 0x5A.toByte(), 0xA9.toByte(), 0x92.toByte(),
            0x8E.toByte(), 0x6B.toByte(), 0x78.toByte(), 0x10.toByte(), 0x96.toByte(), 0xAA.toByte(), 0x6C.toByte(), 0xC8.toByte()
        )

        val t = KeyProvider.obtain()

        // The first 16 bytes are the IV, the rest is the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        // The blob holds 48 bytes, so data covers indices 16 to 47, which is 32 bytes of
        // ciphertext.
        val data = blob.copyOfRange(16, blob.size)
        val engine = CipherEngine(t.bytes, iv, null)
        val plain = engine.decrypt(data)
        // This is called after decrypt has returned, when this method no longer needs the key.
        t.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
