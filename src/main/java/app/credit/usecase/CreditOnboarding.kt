/*
 * Contract returning a credit section and a boolean together, emitted once as an RxJava Single.
 */
package app.credit.usecase

import tos.Section.CreditSection
import io.reactivex.Single

interface CreditOnboarding {
	data class CreditOnboardingParams(
			val serviceType : CreditSection,
			val shouldShow : Boolean
	)
	
	fun execute(): Single<CreditOnboardingParams>
}
