/*
 * Sends counter offer actions through the API definition and reports only whether each call
 * succeeded.
 */
package counteroffer

import com.cydaza.rider.data.counteroffer.CounterOfferApiDefinition
import counteroffer2.CounterOfferApi
import counteroffer2.OfferAction
import java.util.Locale
import io.reactivex.Single as a0_2

internal class CounterOfferRepository(private val definition: CounterOfferApiDefinition) :
    CounterOfferApi {
    /**
     * The action's enum name is lowercased with Locale.ROOT, and any error emits false rather than
     * failing the Single.
     */
    override fun sendAction(action: OfferAction, offerId: String): a0_2<Boolean> =
        definition.sendAction(CounterOfferActionBody(offerId, action.name.lowercase(Locale.ROOT)))
            .map { true }
            .onErrorReturnItem(false)
}
