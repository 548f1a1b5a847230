/*
 * Turns the embedded 48-byte array into a trimmed string on each call, building a key handle for
 * the call and wiping it afterwards.
 */
package com.alvotia.internal

internal object DecryptedStringNine4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-80, -8, 121, 51, 29, 36, 6, -119, -81, -103, -65, 4,
        -113, 83, -107, 43, 96, -77, -3, 125, 13, -14, 104, 42, 124, -83, 123, -43, 108, -28, 58, 84,
        -82, -70, 13, -74, -88, 33, 19, 14, 23, -32, 77, 1, -39, -9, 54, -26)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 48)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
