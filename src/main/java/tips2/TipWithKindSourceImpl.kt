/*
 * Relays the journey id, amount and kind by name to TipsResource.createTipWithKind. The kind
 * string is not checked, and the Completable is returned unchanged.
 */
package tips2

import io.reactivex.Completable as b_2

class TipWithKindSourceImpl(private val tipResource: TipsResource) : TipWithKindSource {
    override fun createTipWithKind(journeyId: String, amount: Int, kind: String): b_2 {
        return tipResource.createTipWithKind(
            journeyId = journeyId,
            amount = amount,
            kind = kind
        )
    }
}
