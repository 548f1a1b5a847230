/*
 * Holds a parsed ZIP local file header, which ZipArchive reads only to learn where an entry's data
 * begins, since the local name and extra field can differ in length from the central copy.
 */
package zip

class LocalFileHeader(
    val versionNeeded: Short,
    val generalPurposeBitFlag: Short,
    val compressionMethod: Short,
    val lastModificationTime: Short,
    val lastModificationDate: Short,
    val crc32: Int,
    val compressedSize: Int,
    val uncompressedSize: Int,
    val fileNameLength: Short,
    val extraFieldLength: Short,
    val fileName: ByteArray,
    val extraField: ByteArray,
) {
    companion object {
        const val SIGNATURE: Int = 0x04034b50
        const val HEADER_BASE_SIZE: Int = 30
    }

    val signature: Int = SIGNATURE
    val name: String = String(fileName)
    /**
     * Offset from the header start to the entry data: a name of 9 bytes with no extra field gives
     * 39.
     */
    val totalLength: Int = HEADER_BASE_SIZE + fileNameLength + extraFieldLength
}
