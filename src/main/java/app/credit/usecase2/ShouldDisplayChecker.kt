/*
 * Reads the shouldDisplay flag from credit status, using the default non-forced lookup.
 */
package app.credit.usecase2

import io.reactivex.Single
import logging.loggerOf

class ShouldDisplayChecker(private val creditResource: CreditResource) : ShouldDisplayCheck {

    override fun execute(): Single<Boolean> {
        return creditResource.getCreditStatus()
                .map { it.shouldDisplay }
                .onErrorReturn { loggerOf(this).error("Error checking if credit should be displayed: $it"); false }
    }
}
