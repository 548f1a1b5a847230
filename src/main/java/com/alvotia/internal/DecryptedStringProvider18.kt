/*
 * Rebuilds a 32-byte block and decrypts its second half with CipherEngine, keyed by the first
 * half, whenever the object is invoked. The table is then wiped and the output returned as trimmed
 * UTF-8.
 */
package com.alvotia.internal

internal object DecryptedStringProvider18 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = 5
    bytes[1] = -107
    bytes[2] = -21
    bytes[3] = 43
    bytes[4] = -3
    bytes[5] = -72
    bytes[6] = 71
    bytes[7] = -46
    bytes[8] = 44
    bytes[9] = -101
    bytes[10] = -46
    bytes[11] = 29
    bytes[12] = -12
    bytes[13] = -64
    bytes[14] = -90
    bytes[15] = 78
    bytes[16] = 103
    bytes[17] = -112
    bytes[18] = 25
    bytes[19] = 23
    bytes[20] = 7
    bytes[21] = -56
    bytes[22] = 104
    bytes[23] = -26
    bytes[24] = -62
    bytes[25] = 85
    bytes[26] = -83
    bytes[27] = -72
    bytes[28] = -8
    bytes[29] = -59
    bytes[30] = 21
    bytes[31] = 122
    val table = ByteTableFactory.buildShortTableA()
    /**
     * Splitting at 16 leaves 16 bytes of key and 16 bytes of data.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
