/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup04 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xA1.toByte(), 0xA1.toByte(), 0xFA.toByte(), 0x36.toByte(), 0x64.toByte(), 0xA2.toByte(), 0xCA.toByte(), 0x83.toByte(),
            0x20.toByte(), 0x9D.toByte(), 0x0F.toByte(), 0xBA.toByte(), 0x50.toByte(), 0xDB.toByte(), 0xDA.toByte(), 0xA7.toByte(),
            0x5F.toByte(), 0x7B.toByte(), 0x64.toByte(), 0x96.toByte(), 0xE6.toByte(), 0x7C.toByte(), 0x4D.toByte(), 0x18.toByte(),
            0x19.toByte(), 0x81.toByte(), 0xCB.toByte(), 0xF6.toByte(), 0x5C.toByte(), 0x99.toByte(), 0x93.toByte(), 0x5D.toByte(),
            0x76.toByte(), 0xD1.toByte(), 0xFC.toByte(), 0x9B.toByte(), 0xE0.toByte(), 0x3B.toByte(), 0x2D.toByte(), 0xD5.toByte(),
            0x6C.toByte(), 0x71.toByte(), 0xD1.toByte(), 0x6D.toByte(), 0x85.toByte(), 0x98.toByte(), 0x14.toByte(), 0x47.toByte()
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
