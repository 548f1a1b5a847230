/*
 * Holds the parsed ZIP end-of-central-directory record that ZipArchive locates by a backward scan.
 * ZipArchive reads only totalNumberOfRecords and offsetToFirstDirectoryRecord from it, to find and
 * count the central directory headers; offSet records where in the archive the record was found.
 * equals and hashCode work on the fields, with the comment compared by content.
 */
package zip

class EndOfCentralDirectoryRecord(
    val offSet: Int,
    val diskNumber: Short,
    val startDiskNumber: Short,
    val numberOfRecordsInDisk: Short,
    val totalNumberOfRecords: Short,
    val sizeOfDirectoryRecords: Int,
    val offsetToFirstDirectoryRecord: Int,
    val commentLength: Short,
    val comment: ByteArray
) {
    /**
     * Constant signature; it is never read from the archive.
     */
    val signature: Int = SIGNATURE
    /**
     * The 22 fixed bytes plus the trailing comment, so a comment of length 5 gives 27.
     */
    val recordSize: Int = HEADER_BASE_SIZE + commentLength

    /**
     * The javaClass check means only objects of exactly this class can compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EndOfCentralDirectoryRecord

        if (offSet != other.offSet) return false
        if (diskNumber != other.diskNumber) return false
        if (startDiskNumber != other.startDiskNumber) return false
        if (numberOfRecordsInDisk != other.numberOfRecordsInDisk) return false
        if (totalNumberOfRecords != other.totalNumberOfRecords) return false
        if (sizeOfDirectoryRecords != other.sizeOfDirectoryRecords) return false
        if (offsetToFirstDirectoryRecord != other.offsetToFirstDirectoryRecord) return false
        if (commentLength != other.commentLength) return false
        if (!comment.contentEquals(other.comment)) return false
        // recordSize follows from commentLength, so this check agrees with the commentLength check
        // above.
        if (recordSize != other.recordSize) return false

        return true
    }

    /**
     * Includes signature and recordSize; both are fixed or derived for equal records, so hashing
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = offSet
        result = 31 * result + diskNumber
        result = 31 * result + startDiskNumber
        result = 31 * result + numberOfRecordsInDisk
        result = 31 * result + totalNumberOfRecords
        result = 31 * result + sizeOfDirectoryRecords
        result = 31 * result + offsetToFirstDirectoryRecord
        result = 31 * result + commentLength
        result = 31 * result + comment.contentHashCode()
        result = 31 * result + signature
        result = 31 * result + recordSize
        return result
    }

    override fun toString(): String {
        return "EndOfCentralDirectoryRecord(" +
            "offSet=$offSet, " +
            "diskNumber=$diskNumber, " +
            "startDiskNumber=$startDiskNumber, " +
            "numberOfRecordsInDisk=$numberOfRecordsInDisk, " +
            "totalNumberOfRecords=$totalNumberOfRecords, " +
            "sizeOfDirectoryRecords=$sizeOfDirectoryRecords, " +
            "offsetToFirstDirectoryRecord=$offsetToFirstDirectoryRecord, " +
            "commentLength=$commentLength, " +
            "comment=${comment.contentToString()})"
    }

    companion object {
        /**
         * Standard ZIP end-of-central-directory signature, searched for by
         * ZipArchive.findEndOfCentralDirectory.
         */
        const val SIGNATURE: Int = 0x06054b50
        /**
         * Length of the fixed part of the record; the archive comment follows directly after it.
         */
        const val HEADER_BASE_SIZE: Int = 22
    }
}
