/*
 * Each call yields a trimmed string decrypted from a 32-byte constant. CipherEngine is given the
 * first 16 bytes as key, the second 16 are decrypted, and the table is wiped before the text is
 * built.
 */
package com.alvotia.internal

internal object DecryptedStringProvider11 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = -60
    bytes[1] = -83
    bytes[2] = 4
    bytes[3] = -56
    bytes[4] = -98
    bytes[5] = 77
    bytes[6] = -60
    bytes[7] = -49
    bytes[8] = 89
    bytes[9] = -91
    bytes[10] = 82
    bytes[11] = -12
    bytes[12] = 36
    bytes[13] = -62
    bytes[14] = -98
    bytes[15] = 96
    bytes[16] = -100
    bytes[17] = -80
    bytes[18] = -101
    bytes[19] = 98
    bytes[20] = 70
    bytes[21] = 49
    bytes[22] = 4
    bytes[23] = -12
    bytes[24] = 25
    bytes[25] = 48
    bytes[26] = 94
    bytes[27] = 95
    bytes[28] = 111
    bytes[29] = -71
    bytes[30] = -31
    bytes[31] = -80
    val table = ByteTableFactory.buildShortTableA()
    /**
     * Taking 0 to 16 and 16 to 32 splits the 32 bytes into equal key and data halves with no
     * overlap.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
