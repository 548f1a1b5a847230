/*
 * Each invoke() decrypts the second half of a fixed 32-byte array with CipherEngine, keyed by the
 * first half. It wipes the table it requested and yields the trimmed UTF-8 string.
 */
package com.alvotia.internal

internal object DecryptedStringProvider08 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = -5
    bytes[1] = 40
    bytes[2] = 101
    bytes[3] = -28
    bytes[4] = 27
    bytes[5] = 87
    bytes[6] = 26
    bytes[7] = 26
    bytes[8] = 31
    bytes[9] = 82
    bytes[10] = 29
    bytes[11] = -43
    bytes[12] = -57
    bytes[13] = -92
    bytes[14] = 104
    bytes[15] = 111
    bytes[16] = -79
    bytes[17] = -69
    bytes[18] = -123
    bytes[19] = 113
    bytes[20] = -43
    bytes[21] = 93
    bytes[22] = 107
    bytes[23] = -55
    bytes[24] = 47
    bytes[25] = 53
    bytes[26] = 101
    bytes[27] = 99
    bytes[28] = -35
    bytes[29] = 88
    bytes[30] = -10
    bytes[31] = 38
    val table = ByteTableFactory.buildShortTableA()
    /**
     * Both ranges are 16 bytes long: [0, 16) for the key and [16, 32) for the encrypted part.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
