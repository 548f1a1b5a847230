/*
 * Contract giving the receipt URL for an id as an Observable.
 */
package renvilin

import io.reactivex.Observable as r_2

interface ReceiptUrlRepository {

    fun getReceiptUrl(id: String): r_2<String>

}
