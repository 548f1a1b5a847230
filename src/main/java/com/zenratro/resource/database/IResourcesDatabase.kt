package com.zenratro.resource.database

import androidx.annotation.Keep
import document.resources.Document as Document2

/** interface to access the resources database with suspending calls */
@Keep
interface IResourcesDatabase {

    /** Prepare the database for retrieving data */
    suspend fun init()

    /** To release the resources related with the database */
    suspend fun releaseResources()

    /** get a list of all the document in the database
     *
     * @return document list
     * */
    suspend fun getAllDocuments(): List<Document2>

    /** get a specific document by its identifier
     *
     * @param id document identifier
     *
     * @return document result otherwise null
     * */
    suspend fun getDocumentById(id: String): Document2?

    /** get a document list by its country identifier
     *
     * @param countryId country identifier
     *
     * @return document list
     * */
    suspend fun getDocumentsByCountryId(countryId: String): List<Document2>

    /** Get a document list by document Id list
     *
     * @param ids document Id list
     *
     * @return document list
     * */
    suspend fun getDocumentsByIdList(ids: List<String>): List<Document2>

    /** to get all country identifiers
     *
     * @return list of country identifiers
     * */
    suspend fun getAllCountryIds(): List<String>

    /** to get all document group identifiers
     *
     * @return document group ids
     * */
    suspend fun getAllGroupIds(): List<String>

    /** get all document identifiers
     *
     * @return document identifiers
     * */
    suspend fun getAllDocumentIds(): List<String>

    /** get document identifiers grouped by country identifier
     *
     * @return document identifiers grouped by country identifier
     * */
    suspend fun getDocumentIdsByCountryMap(): Map<String, List<String>>

    /** get the obverse stencil data of a document
     *
     * @param documentId document identifier
     *
     * @return bytearray with the data
     * */
    suspend fun getObverseStencilBytes(documentId: String): ByteArray?

    /** get the obverse template data of a document
     *
     * @param documentId document identifier
     *
     * @return bytearray with the data
     * */
    suspend fun getObverseTemplateBytes(documentId: String): ByteArray?

    /** get the reverse stencil data of a document
     *
     * @param documentId document identifier
     *
     * @return bytearray with the data
     * */
    suspend fun getReverseStencilBytes(documentId: String): ByteArray?

    /** get the reverse template data of a document
     *
     * @param documentId document identifier
     *
     * @return bytearray with the data
     * */
    suspend fun getReverseTemplateBytes(documentId: String): ByteArray?

    /** get the stencil data by its name
     *
     * @param name stencil name
     *
     * @return bytearray with the data
     * */
    suspend fun getStencilBytes(name: String): ByteArray?

    /** get the template data by its name
     *
     * @param name template name
     *
     * @return bytearray with the data
     * */
    suspend fun getTemplateBytes(name: String): ByteArray?

    /** get the cascade data by its name
     *
     * @param name cascade name
     *
     * @return bytearray with the data
     * */
    suspend fun getCascadeBytes(name: String): ByteArray?

    /** get the cascade data as a string by its name
     *
     * @param name cascade name
     *
     * @return string of cascade data
     * */
    suspend fun getCascadeString(name: String): String?

    /** get the reverse cascade data of a document
     *
     * @param documentId document identifier
     *
     * @return cascade data
     * */
    suspend fun getReverseCascadeBytes(documentId: String): ByteArray?

    suspend fun getObverseCascadeBytes(documentId: String): ByteArray?

    suspend fun getReverseCascadeString(documentId: String): String?

    suspend fun getObverseCascadeString(documentId: String): String?
}
