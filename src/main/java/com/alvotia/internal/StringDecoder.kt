package com.alvotia.internal

/**
 * Reads the SDK's hidden string constants. The key tables are empty in this tree (see
 * [ByteTableFactory]), so nothing is decrypted: the bytes are handed back as they are.
 */
internal object StringDecoder {

    @JvmStatic
    fun decode(input: ByteArray): String = String(CipherEngine(ByteTableFactory.buildShortTableA().bytes, ByteArray(16), null).decrypt(input), Charsets.UTF_8)

    @JvmStatic
    fun decodeToString(input: ByteArray): String = decode(input)
}
