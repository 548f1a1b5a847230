/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup12 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x19.toByte(), 0xB2.toByte(), 0x5A.toByte(), 0xA8.toByte(), 0x3E.toByte(), 0xCF.toByte(), 0x52.toByte(), 0x2E.toByte(),
            0xE9.toByte(), 0x6D.toByte(), 0xB4.toByte(), 0xDB.toByte(), 0x9E.toByte(), 0xE9.toByte(), 0xAF.toByte(), 0xF6.toByte(),
            0xA8.toByte(), 0xDF.toByte(), 0x5E.toByte(), 0x81.toByte(), 0xB3.toByte(), 0xE3.toByte(), 0xDB.toByte(), 0x7F.toByte(),
            0xF2.toByte(), 0x8B.toByte(), 0x35.toByte(), 0x71.toByte(), 0xEE.toByte(), 0x1E.toByte(), 0x09.toByte(), 0xAD.toByte(),
            0xF2.toByte(), 0x87.toByte(), 0xA5.toByte(), 0x91.toByte(), 0x86.toByte(), 0xBA.toByte(), 0x6F.toByte(), 0x4D.toByte(),
            0xF7.toByte(), 0xA7.toByte(), 0xEE.toByte(), 0x38.toByte(), 0xD1.toByte(), 0x9F.toByte(), 0x5F.toByte(), 0x4A.toByte()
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
