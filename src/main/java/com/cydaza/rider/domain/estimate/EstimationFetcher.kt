/*
 * Builds a journey's fare estimate stream. execute combines the caller's flags with the current
 * user's payment details into one EstimationRequest. When either force flag is set, it puts the
 * service's cache step ahead of the request.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import app.estimation.EstimateUseCase
import app.estimation.EstimationRequest
import app.estimation.EstimationService
import app.journey.state2.ServiceType
import app.user3.UserRepository
import io.reactivex.Completable
import io.reactivex.Observable as r_2
import java.util.Date

class EstimationFetcher(
    private val resource: EstimationService,
    private val userResource: UserRepository
) : EstimateUseCase {

    /**
     * This getter and userPaymentMethod2 read from the repository on each access, so every execute
     * call uses the user's current payment state.
     */
    val hasElectronicPayment: Boolean
        get() = userResource.getCurrentUserFiltered().hasElectronicPaymentMethod

    val userPaymentMethod2: PaymentMethodInfo?
        get() = userResource.getCurrentUserFiltered().userPaymentMethod
    
    override fun execute(
        startAt: Date?, stops: List<Stop>, serviceType: ServiceType, forceNewEstimation: Boolean,
        productGroupId: String?, forceNewBackendEstimation: Boolean, isWorkJourney: Boolean,
        allowPriceWatcher: Boolean,
        allowPriceWatcherV2: Boolean, priceWatcherPush: Boolean
    ): r_2<Estimation> {
        // If both force flags are false, Completable.complete() is used, so andThen goes straight
        // on to the estimation.
        val freshBackendEstimation =
            if (forceNewEstimation || forceNewBackendEstimation)
                resource.observeCache()
            else
                Completable.complete()
        val estimationType = EstimationType.fromStartAt(startAt)
        val estimation: r_2<Estimation> = resource.getEstimation(
            EstimationRequest(
                estimationType,
                startAt,
                stops,
                serviceType,
                userPaymentMethod2,
                productGroupId,
                hasElectronicPayment,
                forceNewBackendEstimation,
                isWorkJourney,
                allowPriceWatcher,
                allowPriceWatcherV2,
                priceWatcherPush
            )
        )
        // andThen subscribes to the estimation only after the first step completes. If that step
        // errors, the error is passed on and the estimation is never subscribed.
        return freshBackendEstimation.andThen(estimation)
    }
}
