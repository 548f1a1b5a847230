/*
 * Maps each supported vehicle or top-up Section to a TermsApi.fetchTerms call with a fixed name,
 * and returns that call's b_2 as the action's result.
 */
package app.terms2

import app.terms.TermsApi
import tos.Section
import io.reactivex.Completable as b_2

class ServiceTermsLinkProvider(private val api: TermsApi) : ServiceAction {

    override fun perform(serviceType: Section): b_2 {
        // Any other Section makes error() throw IllegalStateException as soon as perform is
        // called, before any b_2 exists.
        return when (serviceType) {
            is Section.VehicleSection.Movo -> api.fetchTerms(name = KEY_MOVO_TOS)
            is Section.VehicleSection.Wible -> api.fetchTerms(name = KEY_WIBLE_TOS)
            is Section.VehicleSection.KashTopUps -> api.fetchTerms(name = KEY_TOPUPS_TOS)
            else -> error("no other service fits here")
        }
    }

    companion object {
        private const val KEY_MOVO_TOS = "movo_tos"
        private const val KEY_WIBLE_TOS = "wible_tos"
        private const val KEY_TOPUPS_TOS = "kash_top_ups_tos"
    }
}
