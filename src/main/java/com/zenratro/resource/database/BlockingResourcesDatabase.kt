/*
 * Exposes each suspending query of an IResourcesDatabase as an ordinary blocking call, so code
 * that cannot suspend can still read documents, ids and stored byte or string resources. Every
 * method forwards its arguments unchanged to the wrapped instance inside its own runBlocking,
 * returns whatever that call returns, and lets any exception it throws propagate to the caller.
 * The delegate is the only shared state, and this class adds no caching, locking or call ordering
 * of its own.
 */
package com.zenratro.resource.database

import androidx.annotation.Keep
import document.resources.Document
import kotlinx.coroutines.runBlocking

/**
 * Utility class to use ResourcesDatabase synchronously.
 *
 * @see [IResourcesDatabase]
 */
@Keep
internal class BlockingResourcesDatabase(
    private val resourcesDatabase: IResourcesDatabase
) : IBlockingResourcesDatabase {

    /**
     * Blocks the calling thread until the delegate's init finishes, so on a thread that must stay
     * responsive this stalls it for the whole initialisation.
     */
    override fun init() {
        runBlocking { resourcesDatabase.init() }
    }

    /**
     * Uses the same blocking pattern as init, and the delegate stays referenced afterwards, so
     * later calls still reach it and behave however it does once released.
     */
    override fun releaseResources() {
        runBlocking { resourcesDatabase.releaseResources() }
    }

    override fun getAllDocuments(): List<Document> {
        return runBlocking { resourcesDatabase.getAllDocuments() }
    }

    override fun getDocumentsByIdList(ids: List<String>): List<Document> {
        return runBlocking { resourcesDatabase.getDocumentsByIdList(ids) }
    }

    /**
     * A missing document comes back as null exactly as the delegate returns it, with no default
     * substituted.
     */
    override fun getDocumentById(id: String): Document? {
        return runBlocking { resourcesDatabase.getDocumentById(id) }
    }

    override fun getDocumentsByCountryId(countryId: String): List<Document> {
        return runBlocking { resourcesDatabase.getDocumentsByCountryId(countryId) }
    }

    override fun getAllGroupIds(): List<String> {
        return runBlocking { resourcesDatabase.getAllGroupIds() }
    }

    override fun getAllCountryIds(): List<String> {
        return runBlocking { resourcesDatabase.getAllCountryIds() }
    }

    override fun getAllDocumentIds(): List<String> {
        return runBlocking { resourcesDatabase.getAllDocumentIds() }
    }

    /**
     * The map is passed through as returned, keyed by country id with the delegate's document id
     * lists as values.
     */
    override fun getDocumentIdsByCountryMap(): Map<String, List<String>> {
        return runBlocking { resourcesDatabase.getDocumentIdsByCountryMap() }
    }

    /**
     * This and the byte lookups below return the delegate's array directly, or null when it has
     * none for the id or name.
     */
    override fun getObverseStencilBytes(documentId: String): ByteArray? {
        return runBlocking { resourcesDatabase.getObverseStencilBytes(documentId) }
    }

    override fun getObverseTemplateBytes(documentId: String): ByteArray? {
        return runBlocking { resourcesDatabase.getObverseTemplateBytes(documentId) }
    }

    override fun getReverseStencilBytes(documentId: String): ByteArray? {
        return runBlocking { resourcesDatabase.getReverseStencilBytes(documentId) }
    }

    override fun getReverseTemplateBytes(documentId: String): ByteArray? {
        return runBlocking { resourcesDatabase.getReverseTemplateBytes(documentId) }
    }

    override fun getStencilBytes(name: String): ByteArray? {
        return runBlocking { resourcesDatabase.getStencilBytes(name) }
    }

    override fun getTemplateBytes(name: String): ByteArray? {
        return runBlocking { resourcesDatabase.getTemplateBytes(name) }
    }

    override fun getObverseCascadeBytes(documentId: String): ByteArray? {
        return runBlocking { resourcesDatabase.getObverseCascadeBytes(documentId) }
    }

    override fun getReverseCascadeBytes(documentId: String): ByteArray? {
        return runBlocking { resourcesDatabase.getReverseCascadeBytes(documentId) }
    }

    override fun getObverseCascadeString(documentId: String): String? {
        return runBlocking { resourcesDatabase.getObverseCascadeString(documentId) }
    }

    override fun getReverseCascadeString(documentId: String): String? {
        return runBlocking { resourcesDatabase.getReverseCascadeString(documentId) }
    }

    override fun getCascadeBytes(name: String): ByteArray? {
        return runBlocking { resourcesDatabase.getCascadeBytes(name) }
    }

    /**
     * Each call opens a new runBlocking event loop, so two calls made on one thread run one after
     * the other and never overlap.
     */
    override fun getCascadeString(name: String): String? {
        return runBlocking { resourcesDatabase.getCascadeString(name) }
    }
}
