/*
 * Decodes its fixed 48-byte blob to a string when invoked as a function, and wipes the freshly
 * built key table after decryption.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder02 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(-111,34,101,-55,-41,101,88,-62,-75,105,77,30,33,75,28,65,18,22,-108,81,80,67,60,41,42,-10,16,5,42,-107,116,-56,35,20,-12,-36,-113,-85,-40,-115,-110,47,56,-14,-52,-68,-15,52)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        // Bytes 16 through 47, 32 in all, are the ciphertext.
        val ct=blob.copyOfRange(16,48)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
