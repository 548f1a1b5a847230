/*
 * Returns trimmed UTF-8 text decrypted from a 32-byte constant on every call. The first 16 bytes
 * are the key, the last 16 the data for CipherEngine, and the table is wiped after use.
 */
package com.alvotia.internal

internal object DecryptedStringProvider16 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = 63
    bytes[1] = -50
    bytes[2] = -89
    bytes[3] = -79
    bytes[4] = 127
    bytes[5] = -98
    bytes[6] = 94
    bytes[7] = 51
    bytes[8] = 60
    bytes[9] = 94
    bytes[10] = -54
    bytes[11] = -26
    bytes[12] = 4
    bytes[13] = 37
    bytes[14] = 53
    bytes[15] = -10
    bytes[16] = 49
    bytes[17] = 11
    bytes[18] = 22
    bytes[19] = 25
    bytes[20] = 35
    bytes[21] = -19
    bytes[22] = -38
    bytes[23] = -1
    bytes[24] = 112
    bytes[25] = -79
    bytes[26] = 92
    bytes[27] = -84
    bytes[28] = -69
    bytes[29] = -28
    bytes[30] = -93
    bytes[31] = 56
    val table = ByteTableFactory.buildShortTableA()
    /**
     * A 32-byte block gives a 16-byte key from [0, 16) and 16 bytes of input from [16, 32).
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
