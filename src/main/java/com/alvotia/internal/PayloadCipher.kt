package com.alvotia.internal

/**
 * The request/response body cipher and the hidden-string reader the mappers call by this name. Like
 * [StringDecoder] (which it hands the strings to), it has only the empty key tables of this tree
 * (see [ByteTableFactory]): nothing is decrypted or encrypted, every step returns its input.
 */
internal object PayloadCipher {

    @JvmStatic
    fun decodeToString(input: ByteArray): String = StringDecoder.decodeToString(input)

    @JvmStatic
    fun decodeString(input: ByteArray): String = StringDecoder.decode(input)

    @JvmStatic
    fun encryptBytes(input: ByteArray): ByteArray = CipherEngine(ByteTableFactory.buildShortTableA().bytes, ByteArray(16), null).process(input)

    @JvmStatic
    fun decryptBytes(input: ByteArray): ByteArray = CipherEngine(ByteTableFactory.buildShortTableA().bytes, ByteArray(16), null).decrypt(input)
}
