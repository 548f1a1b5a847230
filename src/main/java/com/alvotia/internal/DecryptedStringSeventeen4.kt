/*
 * Decrypts the longest embedded array here, 160 bytes, into a trimmed string on each call. The
 * first 16 bytes are the IV, the remaining 144 are ciphertext, and a new key handle is built for
 * the call and wiped after decoding.
 */
package com.alvotia.internal

internal object DecryptedStringSeventeen4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-73, 109, 86, 4, -64, 97, 51, -125, -33, 87, 58, 125,
        34, 7, -115, -36, 40, -119, -19, 125, -58, 68, 102, -62, -82, 45, -31, -92, 86, -18, -27,
        -107, 62, 33, -114, 81, -122, -59, -52, -27, 4, 65, 86, 61, 49, -21, -97, -45, -15, 20, -38,
        97, 53, -39, 32, -99, 105, 122, -125, 112, -15, 49, -14, -91, -39, 7, -53, 62, 67, -68, 103,
        7, 62, -78, 127, 43, -66, 29, 57, -72, -19, -82, 37, -65, -106, -90, -74, 0, 97, 69, -10, 96,
        69, 75, 44, 27, -17, -71, -89, 22, 115, 53, 32, -19, 79, -105, 105, 118, -41, 101, -100, 104,
        79, 88, -102, 16, -49, 61, 40, 81, -68, 25, -11, -67, -52, -44, 71, -120, 110, -58, 36, 123,
        38, -90, 104, 32, 86, 69, -99, -27, -23, -3, 111, 124, -119, 100, -87, 15, -94, 2, 74, -4,
        40, -123, 19, 39, 73, 10, -33, -38)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    // The IV slice is always the first 16 bytes, the same split every object in this package uses.
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 160)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
