/*
 * Contract for streaming a receipt URL string for a journey id.
 */
package app.miverio

import io.reactivex.Observable as r_2

interface ElraLixReceiptSource {
    fun fetchReceiptUrl(journeyId: String): r_2<String>
}
