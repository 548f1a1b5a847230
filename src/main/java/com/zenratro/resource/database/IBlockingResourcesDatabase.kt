package com.zenratro.resource.database

import androidx.annotation.Keep
import document.resources.Document as Document2

/** interface to access the resources database with blocking calls */
@Keep
interface IBlockingResourcesDatabase {

    /** Prepare the database for retrieving data */
    @Throws(InterruptedException::class)
    fun init()

    /** To release the resources related with the database */
    @Throws(InterruptedException::class)
    fun releaseResources()

    /** get a list of all the document in the database
     *
     * @return document list
     * */
    @Throws(InterruptedException::class)
    fun getAllDocuments(): List<Document2>

    /** get a specific document by its identifier
     *
     * @param id document identifier
     *
     * @return document result otherwise null
     * */
    fun getDocumentById(id: String): Document2?

    /** get a document list by its country identifier
     *
     * @param countryId country identifier
     *
     * @return document list
     * */
    @Throws(InterruptedException::class)
    fun getDocumentsByCountryId(countryId: String): List<Document2>

    /** Get a document list by document Id list
     *
     * @param ids document Id list
     *
     * @return document list
     * */
    @Throws(InterruptedException::class)
    fun getDocumentsByIdList(ids: List<String>): List<Document2>

    /** to get all country identifiers
     *
     * @return list of country identifiers
     * */
    @Throws(InterruptedException::class)
    fun getAllCountryIds(): List<String>

    /** to get all document group identifiers
     *
     * @return document group ids
     * */
    @Throws(InterruptedException::class)
    fun getAllGroupIds(): List<String>

    /** get all document identifiers
     *
     * @return document identifiers
     * */
    @Throws(InterruptedException::class)
    fun getAllDocumentIds(): List<String>

    /** get document identifiers grouped by country identifier
     *
     * @return document identifiers grouped by country identifier
     * */
    fun getDocumentIdsByCountryMap(): Map<String, List<String>>

    /** get the obverse stencil data of a document
     *
     * @param documentId document identifier
     *
     * @return bytearray with the data
     * */
    fun getObverseStencilBytes(documentId: String): ByteArray?

    /** get the obverse template data of a document
     *
     * @param documentId document identifier
     *
     * @return bytearray with the data
     * */
    @Throws(InterruptedException::class)
    fun getObverseTemplateBytes(documentId: String): ByteArray?

    /** get the cascade data by its name
     *
     * @param name cascade name
     *
     * @return bytearray of data
     * */
    fun getCascadeBytes(name: String): ByteArray?

    /** get the reverse stencil data of a document
     *
     * @param documentId document identifier
     *
     * @return bytearray with the data
     * */
    fun getReverseStencilBytes(documentId: String): ByteArray?

    /** get the reverse template data of a document
     *
     * @param documentId document identifier
     *
     * @return bytearray with the data
     * */
    @Throws(InterruptedException::class)
    fun getReverseTemplateBytes(documentId: String): ByteArray?

    /** get the stencil data by its name
     *
     * @param name stencil name
     *
     * @return bytearray with the data
     * */
    @Throws(InterruptedException::class)
    fun getStencilBytes(name: String): ByteArray?

    /** get the template data by its name
     *
     * @param name template name
     *
     * @return bytearray with the data
     * */
    fun getTemplateBytes(name: String): ByteArray?

    /** get the cascade data as a string by its name
     *
     * @param name cascade name
     *
     * @return cascade string
     * */
    @Throws(InterruptedException::class)
    fun getCascadeString(name: String): String?

    /** get the reverse cascade data of a document as a string
     *
     * @param documentId document identifier
     *
     * @return cascade string
     * */
    @Throws(InterruptedException::class)
    fun getReverseCascadeString(documentId: String): String?

    /** get the obverse cascade data of a document as a string
     *
     * @param documentId document identifier
     *
     * @return cascade string
     * */
    @Throws(InterruptedException::class)
    fun getObverseCascadeString(documentId: String): String?

    @Throws(InterruptedException::class)
    fun getReverseCascadeBytes(documentId: String): ByteArray?

    @Throws(InterruptedException::class)
    fun getObverseCascadeBytes(documentId: String): ByteArray?

}
