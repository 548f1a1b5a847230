/*
 * Returns the decrypted, trimmed UTF-8 text of a 32-byte blob each time the object is invoked as a
 * function.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder07 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(22,-105,89,-80,87,90,37,71,-115,23,97,11,61,13,38,-29,-104,-128,-100,-95,67,76,-86,-15,55,37,-36,-92,40,-121,10,54)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        // The result is always a String, even though invoke is declared to return Any.
        return String(plain,Charsets.UTF_8).trim()
    }
}
