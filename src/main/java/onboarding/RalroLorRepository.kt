/*
 * Fetches RalroLor items from the API definition and maps each API model to its domain form,
 * dropping any whose conversion returns null.
 */
package onboarding

import com.cydaza.rider.data.ralrolor.RalroLorApiDefinition
import com.cydaza.rider.domain.ralrolor.model.RalroLor
import britelor.RalroLorApi
import io.reactivex.Observable as r_2

class RalroLorRepository(private val api: RalroLorApiDefinition) : RalroLorApi {
    override fun fetchOnboardings(): r_2<List<RalroLor>> {
        return api.fetchOnboardings().map { onboardingList ->
            onboardingList.model.mapNotNull { apiModel ->
                apiModel.toDomain()
            }
        }
    }
}
