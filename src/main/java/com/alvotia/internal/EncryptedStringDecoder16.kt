/*
 * Calling the object splits a 48-byte blob into IV and ciphertext, decrypts it with a key table
 * built for that call and returns the trimmed string.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder16 : () -> Any {

    override fun invoke(): Any {
        
        // The blob holds 16 bytes of IV followed by 32 bytes of ciphertext.
        val blob = byteArrayOf(-48,-12,20,-3,-23,-77,-112,-99,-99,-64,124,84,56,-1,-25,83,-59,-8,-92,32,9,64,-79,-71,-114,-93,57,122,23,72,41,31,-106,-113,-69,38,125,-63,83,-9,20,-72,-55,-45,-47,29,12,-20)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,48)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
