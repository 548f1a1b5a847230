/*
 * Holds one parsed ZIP central directory entry, as produced by
 * ZipArchive.readCentralDirectoryHeader, with its three variable-length fields kept as raw bytes.
 * recordSize tells the directory walk how far to advance to the next header, and name is the key
 * under which ZipArchive stores the entry. equals and hashCode compare every constructor field,
 * arrays by content, so two headers parsed from identical bytes are equal and hash alike.
 */
package zip

class CentralDirectoryFileHeader(
    val versionMadeBy: Short,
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
    val fileCommentLength: Short,
    val diskNumberStart: Short,
    val internalFileAttributes: Short,
    val externalFileAttributes: Int,
    val relativeOffsetOfLocalHeader: Int,
    val fileName: ByteArray,
    val extraField: ByteArray,
    val fileComment: ByteArray
) {
    /**
     * Always the fixed central header signature; it is not read from input and plays no part in
     * equals or hashCode.
     */
    val signature: Int = SIGNATURE
    /**
     * Full on-disk length of this header: the 46 fixed bytes plus the name, extra field and
     * comment. A name of length 8 with no extra field or comment gives 54, the step to the next
     * header.
     */
    val recordSize: Int = HEADER_BASE_SIZE + fileNameLength + extraFieldLength + fileCommentLength

    /**
     * Decoded with Kotlin's String(ByteArray), which uses UTF-8; this value is the lookup key in
     * ZipArchive.entries.
     */
    val name: String = String(fileName)
    val comment: String = String(fileComment)

    /**
     * Checks the scalar fields first and the arrays last, so most mismatches are found without
     * scanning bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CentralDirectoryFileHeader) return false
        if (versionMadeBy != other.versionMadeBy) return false
        if (versionNeeded != other.versionNeeded) return false
        if (generalPurposeBitFlag != other.generalPurposeBitFlag) return false
        if (compressionMethod != other.compressionMethod) return false
        if (lastModificationTime != other.lastModificationTime) return false
        if (lastModificationDate != other.lastModificationDate) return false
        if (crc32 != other.crc32) return false
        if (compressedSize != other.compressedSize) return false
        if (uncompressedSize != other.uncompressedSize) return false
        if (fileNameLength != other.fileNameLength) return false
        if (extraFieldLength != other.extraFieldLength) return false
        if (fileCommentLength != other.fileCommentLength) return false
        if (diskNumberStart != other.diskNumberStart) return false
        if (internalFileAttributes != other.internalFileAttributes) return false
        if (externalFileAttributes != other.externalFileAttributes) return false
        if (relativeOffsetOfLocalHeader != other.relativeOffsetOfLocalHeader) return false
        // Byte arrays are compared by content
        if (!fileName.contentEquals(other.fileName)) return false
        if (!extraField.contentEquals(other.extraField)) return false
        if (!fileComment.contentEquals(other.fileComment)) return false

        return true
    }

    /**
     * Uses the same fields as equals, each folded in with the usual 31 multiplier, so equal
     * headers always hash alike.
     */
    override fun hashCode(): Int {
        var result = versionMadeBy.hashCode()
        result = 31 * result + versionNeeded.hashCode()
        result = 31 * result + generalPurposeBitFlag.hashCode()
        result = 31 * result + compressionMethod.hashCode()
        result = 31 * result + lastModificationTime.hashCode()
        result = 31 * result + lastModificationDate.hashCode()
        result = 31 * result + crc32.hashCode()
        result = 31 * result + compressedSize.hashCode()
        result = 31 * result + uncompressedSize.hashCode()
        result = 31 * result + fileNameLength.hashCode()
        result = 31 * result + extraFieldLength.hashCode()
        result = 31 * result + fileCommentLength.hashCode()
        result = 31 * result + diskNumberStart.hashCode()
        result = 31 * result + internalFileAttributes.hashCode()
        // Int fields are added directly because an Int's hash is the value itself.
        result = 31 * result + externalFileAttributes
        result = 31 * result + relativeOffsetOfLocalHeader
        // contentHashCode matches the contentEquals used in equals; identity hashes of the arrays
        // would break that agreement.
        result = 31 * result + fileName.contentHashCode()
        result = 31 * result + extraField.contentHashCode()
        result = 31 * result + fileComment.contentHashCode()
        return result
    }

    /**
     * Arrays are printed element by element through contentToString rather than as array
     * identities.
     */
    override fun toString(): String {
        return "CentralDirectoryFileHeader(" +
            "versionMadeBy=$versionMadeBy, " +
            "versionNeeded=$versionNeeded, " +
            "generalPurposeBitFlag=$generalPurposeBitFlag, " +
            "compressionMethod=$compressionMethod, " +
            "lastModificationTime=$lastModificationTime, " +
            "lastModificationDate=$lastModificationDate, " +
            "crc32=$crc32, " +
            "compressedSize=$compressedSize, " +
            "uncompressedSize=$uncompressedSize, " +
            "fileNameLength=$fileNameLength, " +
            "extraFieldLength=$extraFieldLength, " +
            "fileCommentLength=$fileCommentLength, " +
            "diskNumberStart=$diskNumberStart, " +
            "internalFileAttributes=$internalFileAttributes, " +
            "externalFileAttributes=$externalFileAttributes, " +
            "relativeOffsetOfLocalHeader=$relativeOffsetOfLocalHeader, " +
            "fileName=${fileName.contentToString()}, " +
            "extraField=${extraField.contentToString()}, " +
            "fileComment=${fileComment.contentToString()})"
    }

    companion object {
        /**
         * Standard ZIP central directory file header signature, matched by ZipArchive before any
         * field is parsed.
         */
        const val SIGNATURE: Int = 0x02014b50
        /**
         * Length of the fixed part of a central header; the file name starts at this offset from
         * the header start.
         */
        const val HEADER_BASE_SIZE: Int = 46
    }
}
