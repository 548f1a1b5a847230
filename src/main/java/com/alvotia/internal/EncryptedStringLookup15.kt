/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup15 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xD9.toByte(), 0x15.toByte(), 0x43.toByte(), 0x06.toByte(), 0x4F.toByte(), 0xBD.toByte(), 0xC3.toByte(), 0x97.toByte(),
            0x48.toByte(), 0x5A.toByte(), 0x9B.toByte(), 0x4B.toByte(), 0x5F.toByte(), 0x53.toByte(), 0xD4.toByte(), 0xED.toByte(),
            0xA2.toByte(), 0x83.toByte(), 0x09.toByte(), 0x6C.toByte(), 0xB8.toByte(), 0x53.toByte(), 0x2C.toByte(), 0x50.toByte(),
            0x8F.toByte(), 0xD7.toByte(), 0x05.toByte(), 0xC6.toByte(), 0xC3.toByte(), 0xBA.toByte(), 0xA0.toByte(), 0xE8.toByte(),
            0xD6.toByte(), 0x35.toByte(), 0x0A.toByte(), 0x59.toByte(), 0x53.toByte(), 0xD0.toByte(), 0xAC.toByte(), 0x68.toByte(),
            0x8C.toByte(), 0x5C.toByte(), 0xE5.toByte(), 0x16.toByte(), 0x19.toByte(), 0x89.toByte(), 0xF8.toByte(), 0xBA.toByte()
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
