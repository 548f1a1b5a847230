/*
 * Turns a 32-byte embedded blob into a trimmed string whenever the object is called as a () -> Any
 * function.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder10 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(62,-75,-50,-98,125,-72,-104,39,122,-110,39,-36,13,-21,79,96,-36,-40,-77,-101,72,-94,48,-75,-24,62,68,15,-50,49,88,61)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        // Only 16 ciphertext bytes remain after the 16-byte IV.
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
