/*
 * Decrypts a 48-byte embedded constant into text each time it is called, building the key table
 * beforehand and wiping it afterwards.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder14 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(-22,-121,33,121,-20,-45,-33,-13,-34,47,25,-92,-6,-55,113,-24,5,91,-50,-103,105,-103,-98,-20,-23,71,91,98,-111,42,63,36,43,-117,60,15,82,-95,16,113,108,121,-89,-110,-77,-72,-103,-88)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        // Taking the 16-byte IV from 48 bytes leaves 32 ciphertext bytes.
        val ct=blob.copyOfRange(16,48)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
