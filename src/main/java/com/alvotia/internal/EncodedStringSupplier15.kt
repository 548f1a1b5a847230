/*
 * Decrypts its 48-byte blob into a string every time it is invoked. It splits off a 16-byte IV,
 * decrypts the other 32 bytes through CipherEngine with the key table, and wipes the key only
 * after process returns. The plaintext is then decoded as trimmed UTF-8.
 */
package com.alvotia.internal

internal object EncodedStringSupplier15 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x29.toByte(), 0x22.toByte(), 0x97.toByte(), 0x3C.toByte(), 
            0xA9.toByte(), 0x9D.toByte(), 0x29.toByte(), 0x9D.toByte(), 
            0x10.toByte(), 0xAE.toByte(), 0x20.toByte(), 0x53.toByte(), 
            0x06.toByte(), 0x98.toByte(), 0x1B.toByte(), 0x6F.toByte(), 
            0x64.toByte(), 0xD1.toByte(), 0xDC.toByte(), 0x5E.toByte(), 
            0xA3.toByte(), 0x6C.toByte(), 0x3E.toByte(), 0xED.toByte(), 
            0x72.toByte(), 0xFC.toByte(), 0xDF.toByte(), 0x30.toByte(), 
            0xDE.toByte(), 0x95.toByte(), 0xC8.toByte(), 0x34.toByte(), 
            0x68.toByte(), 0xB0.toByte(), 0xA6.toByte(), 0x90.toByte(), 
            0xC7.toByte(), 0x16.toByte(), 0x52.toByte(), 0x9F.toByte(), 
            0xAF.toByte(), 0x1B.toByte(), 0xF5.toByte(), 0x2B.toByte(), 
            0x27.toByte(), 0x9E.toByte(), 0x7D.toByte(), 0x64.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // For this 48-byte blob, index 16 up to 48 gives 32 bytes of ciphertext, twice the amount
        // taken from a 32-byte blob.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 48)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // Trim drops whitespace from both ends of the UTF-8 text before returning it.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
