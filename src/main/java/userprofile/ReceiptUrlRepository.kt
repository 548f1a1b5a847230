/*
 * Contract for looking up a receipt URL string by identifier.
 */
package userprofile

import io.reactivex.Observable

interface ReceiptUrlRepository {

    fun getReceiptUrl(id: String): Observable<String>

}
