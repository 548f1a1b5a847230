/*
 * Contract that emits a receipt URL string for an id.
 */
package app.company2

import io.reactivex.Observable as r_2

interface GetReceiptUrlContract {
    fun getReceiptUrl(id: String): r_2<String>
}
