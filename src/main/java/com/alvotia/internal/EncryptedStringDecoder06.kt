/*
 * Calling the object decrypts a 64-byte embedded blob into a string, with a key table that is
 * created fresh and wiped within that one call.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder06 : () -> Any {

    override fun invoke(): Any {
        
        // The layout is 16 bytes of IV followed by 48 bytes of ciphertext.
        val blob = byteArrayOf(-24,-90,-111,-122,-100,52,15,86,7,-40,12,-101,-30,98,-80,3,64,50,126,-9,-70,112,78,-20,-114,56,58,56,-112,102,52,77,52,70,-116,-37,16,94,-122,74,125,-119,27,119,56,87,-77,-112,-118,77,74,-104,-78,90,-4,-39,-40,108,-111,59,22,14,40,79)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,64)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
