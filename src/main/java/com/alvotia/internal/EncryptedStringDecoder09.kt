/*
 * Each call splits its 48-byte blob, decrypts it with a freshly built key table, wipes the table
 * and returns the text.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder09 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(-34,33,38,-55,-5,-32,27,-66,-123,-53,-106,-45,41,81,-16,-64,4,-119,-54,13,11,-96,65,106,-17,-34,-23,109,13,6,-94,125,111,-95,69,120,119,9,-86,-46,-115,86,48,-51,-20,99,-82,-18)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,48)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        // trim drops leading and trailing whitespace, so the returned string can be shorter than
        // the decrypted bytes.
        return String(plain,Charsets.UTF_8).trim()
    }
}
