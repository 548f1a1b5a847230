/*
 * Declares a single fetch of the documents state, keyed by a profile's raw string value.
 */
package app.documents.verification

import io.reactivex.Observable as r_2

interface DocumentStateApi {

    fun fetchState(key: String): r_2<DocumentsState>
}
