/*
 * Decrypts a 64-byte embedded constant to text on each call, creates the key table for that call
 * and wipes it before the string is built.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder08 : () -> Any {

    override fun invoke(): Any {
        
        // Split into 16 IV bytes followed by 48 ciphertext bytes.
        val blob = byteArrayOf(113,-23,-6,97,-13,83,-52,-98,-11,-116,-92,-79,74,-35,-78,70,-10,56,-87,-39,69,60,-87,119,97,-39,-122,108,60,-52,56,126,28,-104,32,61,15,-43,34,-33,-8,-127,-42,-113,36,25,-74,-29,8,37,-93,12,-123,23,55,8,-71,-70,-2,57,102,-22,-121,-4)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,64)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
