package com.zenratro.resource.database

import androidx.annotation.Keep
import app.crypto2.AesCipher
import com.zenratro.resource.database.assetsprovider.IDatabaseAssetsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import document.resources.Document
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import zip.ZipArchive
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * The class provides the SDK with access to all documents data and all their related assets.
 * This class is annotated with @Keep, so it will not be removed when minifying the application code using R8/Proguard.
 *
 * @constructor creates a database object.
 * @param assetsProvider object that provides different bytearray assets to the database.
 * @param ioDispatcher coroutines dispatcher to run database operations on.
 */
@Keep
class ResourcesDatabase(
    private val assetsProvider: IDatabaseAssetsProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IResourcesDatabase {

    private lateinit var zippedFileBytes: ByteArray
    private lateinit var rootZipReader: ZipArchive // Denotes root archive.

    private lateinit var docIdsByCountryMap: Map<String, List<String>>
    private lateinit var docIdsByGroupMap: Map<String, List<String>>

    private lateinit var docIds: List<String>

    private val documentsMapByIdCache = ConcurrentHashMap<String, Document>()

    /**
     * Both ciphers are created on first use, and init triggers that.
     */
    private val rootFileCipher by lazy { AesCipher(ROOT_ARCHIVE_SECRET) }
    internal val resourcesFileCipher by lazy { AesCipher(RESOURCES_ARCHIVE_SECRET) }

    companion object {

        /** The path to the file containing json representation of
         * list of document IDs mapped by country. */
        private const val DOCS_BY_COUNTRY_PATH = "resources/serialized_docs_by_country.json.zip.data"

        /** The path to the file containing json representation of
         * list of document IDs mapped by document group. */
        private const val DOCS_BY_GROUP_PATH = "resources/serialized_docs_by_group.json.zip.data"

        /** The key to decipher an archive containing information about all documents resources. */
        private const val RESOURCES_ARCHIVE_SECRET = "A14pt7Mnw6q"

        /** The key to decipher the root archive. */
        private const val ROOT_ARCHIVE_SECRET = "c98TrsX3j6yE"
    }

    /**
     * Read an entry from the given archive, decipher it and unpack it.
     *
     * @param zipArchive the archive to unpack the entry from.
     * @param entryName the path to the given archive entry.
     *
     * @return the archive entry bytes, unzipped and deciphered in runtime, or null if the entry is missing.
     */
    private suspend fun getEntryBytes(
        zipArchive: ZipArchive,
        entryName: String
    ): ByteArray? = withContext(ioDispatcher) {
        // Each entry is enciphered with the resources cipher and wraps a zip whose first entry
        // holds the payload.
        val entryBytes = zipArchive.readEntry(entryName)
            ?: return@withContext null

        // Decrypting before unzipping is required because the zip bytes only exist after
        // deciphering.
        val deciphered = resourcesFileCipher.decrypt(entryBytes)
        // Unzipping resource's bytes.
        val archiveWithEntry = ZipArchive(deciphered)

        archiveWithEntry.readFirstEntry()
    }

    /**
     * Decipher the encrypted database file.
     *
     * @param encryptedFileBytes the encrypted database file in a form of byte array.
     * @param rootFileCipher the cipher used to decrypt the database file stream.
     *
     * @return the database archive bytes, deciphered in runtime.
     */
    private suspend fun getZippedFileBytes(
        encryptedFileBytes: ByteArray,
        rootFileCipher: AesCipher
    ): ByteArray = withContext(ioDispatcher) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The whole root file is deciphered into memory before it is opened as an archive.
        rootFileCipher.decryptStream(encryptedFileBytes.inputStream(), byteArrayOutputStream)

        requireNotNull(byteArrayOutputStream.toByteArray())
    }

    /**
     * Map documents lists by country ID.
     *
     * @return the map of lists of document IDs and the ID of their respective countries.
     */
    private suspend fun parseDocIdsByCountryMap(zipArchive: ZipArchive): Map<String, List<String>> =
        withContext(ioDispatcher) {
            // Throws IllegalArgumentException if the entry is missing from the archive.
            val stringEncodedIds = requireNotNull(getEntryBytes(zipArchive, DOCS_BY_COUNTRY_PATH)).toString(Charsets.UTF_8)

            Json.decodeFromString(stringEncodedIds)
        }

    /**
     * Map documents lists by document group ID.
     * Throws an IllegalArgumentException if the entry is missing from the archive.
     *
     * @return the map of lists of document IDs and the ID of their respective groups.
     */
    private suspend fun parseDocIdsByGroupMap(zipArchive: ZipArchive): Map<String, List<String>> =
        withContext(ioDispatcher) {
            val stringEncodedIds = requireNotNull(getEntryBytes(zipArchive, DOCS_BY_GROUP_PATH)).toString(Charsets.UTF_8)

            Json.decodeFromString(stringEncodedIds)
        }

    private suspend fun getAllDocumentIds(docsByCountryMap: Map<String, List<String>>): List<String> =
        withContext(ioDispatcher) {
            // The keys are dropped, duplicates are removed and first-appearance order is kept. For
            // example, {"ES": ["a", "b"], "FR": ["b", "c"]} gives ["a", "b", "c"].
            docsByCountryMap.values
                .flatten()
                .distinct()
                .toList()
        }

    override suspend fun getAllCountryIds(): List<String> = withContext(ioDispatcher) {
        docIdsByCountryMap.keys.toList()
    }

    /**
     * Returns the in-memory list directly, so no dispatcher switch is needed.
     */
    override suspend fun getAllDocumentIds(): List<String> = docIds

    override suspend fun getAllDocuments(): List<Document> = withContext(ioDispatcher) {
        getDocumentsByIdList(docIds)
    }

    override suspend fun getAllGroupIds() = withContext(ioDispatcher) {
        docIdsByGroupMap.keys.toList()
    }

    /**
     * The name is placed into a fixed path. For example, "x" reads
     * "resources/cascades/x.zip.data". Returns null when no such entry exists.
     */
    override suspend fun getCascadeBytes(
        cascadeName: String
    ): ByteArray? = withContext(ioDispatcher) { getEntryBytes(rootZipReader, "resources/cascades/$cascadeName.zip.data") }

    override suspend fun getCascadeString(
        cascadeName: String
    ): String? = withContext(ioDispatcher) { getCascadeBytes(cascadeName)?.toString(Charsets.UTF_8) }

    override suspend fun getDocumentById(documentId: String): Document? = withContext(ioDispatcher) {
        // Only IDs listed under some country count, so an ID outside docIds gives null even if its
        // entry exists in the archive.
        if (documentId !in docIds) {
            return@withContext null
        }

        // Cached documents skip the archive read and JSON parse until releaseResources clears the
        // cache.
        documentsMapByIdCache[documentId]?.let {
            return@withContext it
        }

        // Target entry resource slice.
        val slice = "resources/documents/$documentId.json.zip.data"

        // Throws IllegalArgumentException when a listed ID has no entry in the archive.
        val encodedDoc = requireNotNull(getEntryBytes(rootZipReader, slice)).toString(Charsets.UTF_8)

        Json.decodeFromString<Document>(encodedDoc).also {
            documentsMapByIdCache[documentId] = it
        }
    }

    override suspend fun getDocumentIdsByCountryMap(): Map<String, List<String>> = docIdsByCountryMap

    override suspend fun getDocumentsByCountryId(idCountry: String): List<Document> = withContext(ioDispatcher) {
        // An unknown country throws IllegalArgumentException rather than returning an empty list.
        getDocumentsByIdList(requireNotNull(docIdsByCountryMap[idCountry]))
    }

    override suspend fun getDocumentsByIdList(ids: List<String>): List<Document> = withContext(ioDispatcher) {
        // IDs not in docIds are dropped, so the result can be shorter than the input.
        ids.mapNotNull { id ->
            getDocumentById(id)
        }
    }

    /**
     * Returns null when the document is unknown or has no obverse, detection parameters or cascade
     * name.
     */
    override suspend fun getObverseCascadeBytes(documentId: String): ByteArray? = withContext(ioDispatcher) {
        val cascadeName = getDocumentById(documentId)?.obverse?.detectionParameters?.cascadeName
            ?: return@withContext null

        getCascadeBytes(cascadeName)
    }

    override suspend fun getObverseCascadeString(documentId: String): String? = withContext(ioDispatcher) {
        getObverseCascadeBytes(documentId)?.toString(Charsets.UTF_8)
    }

    override suspend fun getObverseStencilBytes(
        documentId: String
    ): ByteArray? = withContext(ioDispatcher) { getStencilBytes(getDocumentById(documentId)?.obverse?.stencilName ?: return@withContext null) }

    override suspend fun getObverseTemplateBytes(
        documentId: String
    ): ByteArray? = withContext(ioDispatcher) {
        val templateName = getDocumentById(documentId)?.obverse?.detectionParameters?.templateName
            ?: return@withContext null

        getTemplateBytes(templateName)
    }

    /**
     * Returns null when the document is unknown or has no reverse, detection parameters or cascade
     * name.
     */
    override suspend fun getReverseCascadeBytes(documentId: String): ByteArray? = withContext(ioDispatcher) {
        val cascadeName = getDocumentById(documentId)?.reverse?.detectionParameters?.cascadeName
            ?: return@withContext null

        getCascadeBytes(cascadeName)
    }

    override suspend fun getReverseCascadeString(documentId: String): String? = withContext(ioDispatcher) {
        getReverseCascadeBytes(documentId)?.toString(Charsets.UTF_8)
    }

    override suspend fun getReverseStencilBytes(
        documentId: String
    ): ByteArray? = withContext(ioDispatcher) { getStencilBytes(getDocumentById(documentId)?.reverse?.stencilName ?: return@withContext null) }

    override suspend fun getReverseTemplateBytes(
        documentId: String
    ): ByteArray? = withContext(ioDispatcher) {
        val templateName = getDocumentById(documentId)?.reverse?.detectionParameters?.templateName
            ?: return@withContext null

        getTemplateBytes(templateName)
    }

    override suspend fun getStencilBytes(stencilName: String): ByteArray? = withContext(ioDispatcher) {
        // Stencil names get a ".webp" suffix, while template names are passed unchanged.
        assetsProvider.getStencilBytes("$stencilName.webp")
    }

    override suspend fun getTemplateBytes(templateName: String): ByteArray? = withContext(ioDispatcher) {
        assetsProvider.getTemplateBytes(templateName)
    }

    /**
     * Each step depends on the previous one, and every other member reads these lateinit fields,
     * so this must finish first. Otherwise they throw UninitializedPropertyAccessException.
     */
    override suspend fun init() {
        zippedFileBytes = getZippedFileBytes(assetsProvider.getDataBaseBytes(), rootFileCipher)
        rootZipReader = ZipArchive(zippedFileBytes)
        docIdsByCountryMap = parseDocIdsByCountryMap(rootZipReader)
        docIdsByGroupMap = parseDocIdsByGroupMap(rootZipReader)
        // Built from the country map, so a document listed only under a group is not in docIds.
        docIds = getAllDocumentIds(docIdsByCountryMap)
    }

    /**
     * Only the document cache is cleared. The archive and ID maps stay loaded, so later calls
     * still work and re-read documents as needed.
     */
    override suspend fun releaseResources() {
        // Docs cache cleaning.
        documentsMapByIdCache.clear()
    }
}
