/*
 * Gives back a decrypted string on every invoke(). The 32-byte constant is split into key and
 * data, passed through CipherEngine with the table from buildShortTableA, and the decoded text is
 * trimmed after the table is wiped.
 */
package com.alvotia.internal

internal object DecryptedStringProvider06 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = -20
    bytes[1] = 102
    bytes[2] = 79
    bytes[3] = 12
    bytes[4] = 19
    bytes[5] = -110
    bytes[6] = 83
    bytes[7] = -122
    bytes[8] = 105
    bytes[9] = 49
    bytes[10] = 79
    bytes[11] = -106
    bytes[12] = 45
    bytes[13] = 20
    bytes[14] = 11
    bytes[15] = 121
    bytes[16] = 4
    bytes[17] = 108
    bytes[18] = 18
    bytes[19] = -53
    bytes[20] = -27
    bytes[21] = 0
    bytes[22] = 122
    bytes[23] = 83
    bytes[24] = 83
    bytes[25] = 102
    bytes[26] = -19
    bytes[27] = -41
    bytes[28] = 78
    bytes[29] = -71
    bytes[30] = -75
    bytes[31] = -70
    val table = ByteTableFactory.buildShortTableA()
    /**
     * Bytes 0 to 15 form the key and bytes 16 to 31 the 16 bytes handed to decrypt.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
