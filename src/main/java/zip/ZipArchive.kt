/*
 * Parses a ZIP archive held wholly in memory and extracts entries from it. Construction scans
 * backwards for the end-of-central-directory record, then walks the central directory from the
 * offset it gives, building a name-to-header map. Reading an entry uses its central header to find
 * the local file header, skips that header's name and extra field, and copies compressedSize
 * bytes; method 0 is returned as stored and any other method is inflated as raw deflate.
 * Multi-byte fields are read little-endian through readIntLE and readShortLE.
 */
package zip

import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class ZipArchive(
    bytes: ByteArray
) {
    /**
     * Kept so readEntry and readFirstEntry can slice entry data after construction.
     */
    val archiveBytes: ByteArray = bytes
    /**
     * Keyed by decoded entry name, in central directory order.
     */
    val entries: Map<String, CentralDirectoryFileHeader>

    /**
     * Runs at construction, so a malformed archive fails here with an exception from a parser or
     * from an array read out of range.
     */
    init {
        val endCd = findEndOfCentralDirectory(bytes)
        val cdOffset = endCd.offsetToFirstDirectoryRecord
        val entriesTotal = endCd.totalNumberOfRecords.toInt()
        entries = readCentralDirectory(bytes, cdOffset, entriesTotal)
    }

    /**
     * Decompresses one entry and refuses output larger than expectedSize, so a declared size
     * bounds the memory an entry may take.
     */
    fun inflate(compressedBytes: ByteArray, expectedSize: Int): ByteArray {
        require(expectedSize >= 0) { "Invalid uncompressed size" }
        // true selects raw deflate without the zlib header and checksum, which is how ZIP stores
        // method 8 data.
        val inflater = Inflater(true)
        try {
            inflater.setInput(compressedBytes)
            // Initial capacity is the smaller of the two sizes; the stream still grows past it as
            // needed.
            return ByteArrayOutputStream(minOf(expectedSize, compressedBytes.size)).use { os ->
                val buffer = ByteArray(1024)
                var total = 0
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    // A call that yields nothing while the inflater wants more input or a preset
                    // dictionary means the stream cannot finish, so this ends what would be an
                    // endless loop.
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        throw DataFormatException("Truncated compressed data")
                    }
                    // With expectedSize 2000, a first chunk of 1024 leaves 976 allowed, so a
                    // second full chunk of 1024 throws here.
                    if (count > expectedSize - total) {
                        throw DataFormatException("Entry exceeds declared uncompressed size")
                    }
                    os.write(buffer, 0, count)
                    total += count
                }
                os.toByteArray()
            }
        } finally {
            // Frees the inflater's native memory on both normal return and exception.
            inflater.end()
        }
    }

    /**
     * Field offsets follow the 46-byte fixed header layout, from the signature at 0 to the local
     * header offset at 42.
     */
    fun readCentralDirectoryHeader(bytes: ByteArray, offset: Int): CentralDirectoryFileHeader {
        val signature = readIntLE(bytes, offset)
        if (signature != CentralDirectoryFileHeader.SIGNATURE) {
            throw IllegalArgumentException("Central directory file header signature not found")
        }

        val versionMadeBy = readShortLE(bytes, offset + 4)
        val versionNeeded = readShortLE(bytes, offset + 6)
        val generalPurposeBitFlag = readShortLE(bytes, offset + 8)
        val compressionMethod = readShortLE(bytes, offset + 10)
        val lastModificationTime = readShortLE(bytes, offset + 12)
        val lastModificationDate = readShortLE(bytes, offset + 14)
        val crc32 = readIntLE(bytes, offset + 16)
        val compressedSize = readIntLE(bytes, offset + 20)
        val uncompressedSize = readIntLE(bytes, offset + 24)
        val fileNameLength = readShortLE(bytes, offset + 28)
        val extraFieldLength = readShortLE(bytes, offset + 30)
        val fileCommentLength = readShortLE(bytes, offset + 32)
        val diskNumberStart = readShortLE(bytes, offset + 34)
        val internalFileAttributes = readShortLE(bytes, offset + 36)
        val externalFileAttributes = readIntLE(bytes, offset + 38)
        val relativeOffsetOfLocalFileHeader = readIntLE(bytes, offset + 42)

        // The name, extra field and comment follow the fixed part back to back in that order.
        val fileNameOffset = offset + CentralDirectoryFileHeader.HEADER_BASE_SIZE
        val fileNameBytes = bytes.copyOfRange(fileNameOffset, fileNameOffset + fileNameLength)

        val fileCommentOffset = offset + CentralDirectoryFileHeader.HEADER_BASE_SIZE + fileNameLength
        // Despite its name, fileCommentOffset marks where the extra field begins, right after the
        // file name.
        val extraFieldBytes = bytes.copyOfRange(fileCommentOffset, fileCommentOffset + extraFieldLength)

        // The comment follows both the name and the extra field.
        val entryOffset =
            offset + CentralDirectoryFileHeader.HEADER_BASE_SIZE + fileNameLength + extraFieldLength
        val fileCommentBytes = bytes.copyOfRange(entryOffset, entryOffset + fileCommentLength)

        return CentralDirectoryFileHeader(
            versionMadeBy = versionMadeBy,
            versionNeeded = versionNeeded,
            generalPurposeBitFlag = generalPurposeBitFlag,
            compressionMethod = compressionMethod,
            lastModificationTime = lastModificationTime,
            lastModificationDate = lastModificationDate,
            crc32 = crc32,
            compressedSize = compressedSize,
            uncompressedSize = uncompressedSize,
            fileNameLength = fileNameLength,
            extraFieldLength = extraFieldLength,
            fileCommentLength = fileCommentLength,
            diskNumberStart = diskNumberStart,
            internalFileAttributes = internalFileAttributes,
            externalFileAttributes = externalFileAttributes,
            relativeOffsetOfLocalHeader = relativeOffsetOfLocalFileHeader,
            fileName = fileNameBytes,
            extraField = extraFieldBytes,
            fileComment = fileCommentBytes
        )
    }

    /**
     * Reads number consecutive headers from offset; a duplicate name replaces the earlier header
     * while the key keeps its first position.
     */
    fun readCentralDirectory(
        bytes: ByteArray,
        offset: Int,
        number: Int
    ): MutableMap<String, CentralDirectoryFileHeader> {
        val entriesMap = mutableMapOf<String, CentralDirectoryFileHeader>()
        var pos = offset
        repeat(number) {
            val header = readCentralDirectoryHeader(bytes, pos)
            entriesMap[header.name] = header
            // Headers have no padding, so the next one starts exactly recordSize bytes later.
            pos += header.recordSize
        }
        return entriesMap
    }

    /**
     * An input shorter than 22 bytes makes the range empty and goes straight to the exception.
     */
    fun findEndOfCentralDirectory(bytes: ByteArray): EndOfCentralDirectoryRecord {
        // starting from the end, find the End Of Central Directory signature and build the record
        for (i in (bytes.size - HEADER_BASE_SIZE) downTo 0) {
            val signature = readIntLE(bytes, i)
            if (signature != EndOfCentralDirectoryRecord.SIGNATURE) continue
            val diskNumber = readShortLE(bytes, i + 4)
            val startDiskNumber = readShortLE(bytes, i + 6)
            val numberOfRecordsInDisk = readShortLE(bytes, i + 8)
            val totalNumberOfRecords = readShortLE(bytes, i + 10)
            val sizeOfDirectoryRecords = readIntLE(bytes, i + 12)
            val offsetToFirstDirectoryRecord = readIntLE(bytes, i + 16)
            val commentLength = readShortLE(bytes, i + 20)

            // The comment starts right after the 22 fixed bytes, and its length was read at offset
            // 20.
            val commentOffset = i + HEADER_BASE_SIZE
            val commentBytes = bytes.copyOfRange(
                commentOffset,
                commentOffset + commentLength
            )

            return EndOfCentralDirectoryRecord(
                offSet = i,
                diskNumber = diskNumber,
                startDiskNumber = startDiskNumber,
                numberOfRecordsInDisk = numberOfRecordsInDisk,
                totalNumberOfRecords = totalNumberOfRecords,
                sizeOfDirectoryRecords = sizeOfDirectoryRecords,
                offsetToFirstDirectoryRecord = offsetToFirstDirectoryRecord,
                commentLength = commentLength,
                comment = commentBytes
            )
        }
        throw IllegalStateException("End Of Central Directory signature not found")
    }

    /**
     * Returns null when no central header carries this exact name.
     */
    fun readEntry(entryName: String): ByteArray? {
        val centralDirectoryHeader = entries[entryName]

        if (centralDirectoryHeader != null) {
            val localHeaderOffset = centralDirectoryHeader.relativeOffsetOfLocalHeader
            val localFileHeader = readLocalFileHeader(archiveBytes, localHeaderOffset)
            val compressedSize = centralDirectoryHeader.compressedSize
            val uncompressedSize = centralDirectoryHeader.uncompressedSize

            // Uses the local header's own length, not the central one, because the two can carry
            // different name and extra field lengths.
            val dataOffset = localHeaderOffset + localFileHeader.totalLength
            val compressedData = archiveBytes.copyOfRange(
                dataOffset,
                dataOffset + compressedSize
            )

            // Method 0 means stored, so the bytes are already the content; inflate gets the
            // central uncompressed size as its output limit.
            return if (centralDirectoryHeader.compressionMethod.toInt() == 0) compressedData else inflate(compressedData, uncompressedSize)
        }

        return null
    }

    /**
     * The first entry in central directory order, since the map keeps insertion order; an archive
     * with no entries makes first() throw NoSuchElementException.
     */
    fun readFirstEntry(): ByteArray {
        val centralDirectoryHeader = entries.values.first()
        val localHeaderOffset = centralDirectoryHeader.relativeOffsetOfLocalHeader
        val localFileHeader = readLocalFileHeader(archiveBytes, localHeaderOffset)
        val compressedSize = centralDirectoryHeader.compressedSize
        val uncompressedSize = centralDirectoryHeader.uncompressedSize

        val dataOffset = localHeaderOffset + localFileHeader.totalLength
        val compressedData = archiveBytes.copyOfRange(
            dataOffset,
            dataOffset + compressedSize
        )

        return if (centralDirectoryHeader.compressionMethod.toInt() == 0) compressedData else inflate(compressedData, uncompressedSize)
    }

    /**
     * The fixed part is 30 bytes, with fields packed from the signature at 0 to the extra field
     * length at 28.
     */
    fun readLocalFileHeader(bytes: ByteArray, offset: Int): LocalFileHeader {
        val signature = readIntLE(bytes, offset)
        if (signature != LocalFileHeader.SIGNATURE) {
            throw IllegalArgumentException("Local file header signature not found")
        }
        val versionNeeded = readShortLE(bytes, offset + 4)
        val generalPurposeBitFlag = readShortLE(bytes, offset + 6)
        val compressionMethod = readShortLE(bytes, offset + 8)
        val lastModificationTime = readShortLE(bytes, offset + 10)
        val lastModificationDate = readShortLE(bytes, offset + 12)
        val crc32 = readIntLE(bytes, offset + 14)
        val compressedSize = readIntLE(bytes, offset + 18)
        val uncompressedSize = readIntLE(bytes, offset + 22)
        val fileNameLength = readShortLE(bytes, offset + 26)
        val extraFieldLength = readShortLE(bytes, offset + 28)

        // The file name follows the 30 fixed bytes and the extra field follows the name.
        val fileNameOffset = offset + LocalFileHeader.HEADER_BASE_SIZE
        val fileNameBytes = bytes.copyOfRange(
            fileNameOffset,
            fileNameOffset + fileNameLength
        )
        val extraFieldOffset =
            offset + LocalFileHeader.HEADER_BASE_SIZE + fileNameLength
        val extraFieldBytes = bytes.copyOfRange(
            extraFieldOffset,
            extraFieldOffset + extraFieldLength
        )

        return LocalFileHeader(
            versionNeeded = versionNeeded,
            generalPurposeBitFlag = generalPurposeBitFlag,
            compressionMethod = compressionMethod,
            lastModificationTime = lastModificationTime,
            lastModificationDate = lastModificationDate,
            crc32 = crc32,
            compressedSize = compressedSize,
            uncompressedSize = uncompressedSize,
            fileNameLength = fileNameLength,
            extraFieldLength = extraFieldLength,
            fileName = fileNameBytes,
            extraField = extraFieldBytes
        )
    }

    /**
     * Each byte is masked with 0xFF so a negative byte such as -1 adds 255 instead of
     * sign-extending.
     */
    fun readIntLE(bytes: ByteArray, offset: Int): Int {
        val b0 = bytes[offset].toInt() and 0xFF
        val b1 = bytes[offset + 1].toInt() and 0xFF
        val b2 = bytes[offset + 2].toInt() and 0xFF
        val b3 = bytes[offset + 3].toInt() and 0xFF
        // Least significant byte first: bytes 0x50, 0x4B, 0x01, 0x02 give 0x02014B50.
        return b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)
    }

    /**
     * Bytes 0x34, 0x12 give 0x1234; results of 0x8000 and above come out as negative Shorts.
     */
    fun readShortLE(bytes: ByteArray, offset: Int): Short {
        val b0 = bytes[offset].toInt() and 0xFF
        val b1 = bytes[offset + 1].toInt() and 0xFF
        return (b0 or (b1 shl 8)).toShort()
    }

    companion object {
        /**
         * Fixed length of the end-of-central-directory record, used as the start of the backward
         * scan.
         */
        const val HEADER_BASE_SIZE: Int = 22
    }
}
