/*
 * Rebuilds a 32-byte constant on every invocation and passes its last 16 bytes to
 * CipherEngine.decrypt, keyed by its first 16. It then wipes the table and returns the output as
 * trimmed UTF-8.
 */
package com.alvotia.internal

internal object DecryptedStringProvider12 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = -72
    bytes[1] = 14
    bytes[2] = -41
    bytes[3] = 107
    bytes[4] = 90
    bytes[5] = 31
    bytes[6] = 18
    bytes[7] = 34
    bytes[8] = -91
    bytes[9] = -127
    bytes[10] = 18
    bytes[11] = -87
    bytes[12] = -114
    bytes[13] = -3
    bytes[14] = -125
    bytes[15] = 32
    bytes[16] = 107
    bytes[17] = 92
    bytes[18] = 51
    bytes[19] = 5
    bytes[20] = -111
    bytes[21] = 76
    bytes[22] = -15
    bytes[23] = -76
    bytes[24] = -70
    bytes[25] = -79
    bytes[26] = -47
    bytes[27] = -83
    bytes[28] = -50
    bytes[29] = 70
    bytes[30] = 27
    bytes[31] = -71
    val table = ByteTableFactory.buildShortTableA()
    /**
     * The key covers indices 0 to 15; the data covers 16 to 31.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
