/*
 * On each call, decrypts the embedded 32-byte array into a trimmed string using a fresh key
 * handle, then wipes the handle before returning.
 */
package com.alvotia.internal

internal object DecryptedStringSix4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(109, 61, 104, -22, 55, -123, 8, -122, 27, 28, 44,
        116, -71, -1, -6, -2, 31, -71, -125, -72, 104, 40, -122, 122, -62, -21, -122, -109, -99, 78,
        -95, -15)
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
