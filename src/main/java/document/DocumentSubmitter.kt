/*
 * Abstracts submitting a Document, with an optional profile, country code and ID list, as a
 * Completable.
 */
package document

import io.reactivex.Completable

interface DocumentSubmitter {

    fun submitDocument(profile: String?,
                       document: Document,
                       countryCode: String?,
                       idList: List<String>?): Completable
}
