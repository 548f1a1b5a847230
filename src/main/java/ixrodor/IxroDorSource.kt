package ixrodor

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.refinements.JourneyRefinement
import java.util.Date
import io.reactivex.Observable

interface IxroDorSource {

    /**
     * paymentMethodInfo may be null. In IxroDorRepository, forceRefresh clears every
     * cached entry, not only this journey's.
     */
    fun fetch(
        startAt: Date?,
        stops: List<Stop>,
        serviceType: ServiceType,
        paymentMethodInfo: PaymentMethodInfo?,
        forceRefresh: Boolean,
        hasElectronicPaymentMethod: Boolean
    ): Observable<List<JourneyRefinement>>
}
