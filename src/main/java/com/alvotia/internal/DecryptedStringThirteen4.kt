/*
 * Each call decrypts the 32-byte array with a freshly built key handle, splitting off a 16-byte IV
 * first, then trims the text and wipes the key.
 */
package com.alvotia.internal

internal object DecryptedStringThirteen4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-110, -104, -125, -112, -28, -26, -127, -86, 124,
        -20, -23, 32, -44, -58, 111, -27, -54, -106, 86, -64, -24, -36, -57, 14, -109, -12, 90,
        -120, 76, 39, 80, -60)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
