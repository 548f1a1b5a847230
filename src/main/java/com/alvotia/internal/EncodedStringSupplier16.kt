/*
 * Rebuilds one string per call from a 32-byte blob. It uses a 16-byte IV and a 16-byte ciphertext,
 * decrypts them with a key built for this call, wipes the key after decryption, and decodes the
 * result.
 */
package com.alvotia.internal

internal object EncodedStringSupplier16 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x46.toByte(), 0x42.toByte(), 0xE4.toByte(), 0x80.toByte(), 
            0x6B.toByte(), 0xB9.toByte(), 0x2E.toByte(), 0x94.toByte(), 
            0x7D.toByte(), 0x3C.toByte(), 0x93.toByte(), 0x00.toByte(), 
            0x68.toByte(), 0x0C.toByte(), 0x37.toByte(), 0x27.toByte(), 
            0x02.toByte(), 0xDB.toByte(), 0x67.toByte(), 0xB7.toByte(), 
            0xD6.toByte(), 0x33.toByte(), 0x0C.toByte(), 0x7B.toByte(), 
            0x46.toByte(), 0x6F.toByte(), 0xDE.toByte(), 0x1A.toByte(), 
            0x67.toByte(), 0xAB.toByte(), 0xD7.toByte(), 0xC9.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // Bytes 16 to 31 of the 32-byte blob are the ciphertext, 16 bytes long.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // The result is decoded as UTF-8 and trimmed, so whitespace at either end is removed.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
