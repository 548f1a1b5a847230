/*
 * Declares the remote call that fetches journey refinements. The call takes a schedule type string
 * along with the journey, service and payment details.
 */
package ixrodor

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.refinements.JourneyRefinement
import java.util.Date
import io.reactivex.Observable

interface IxroDorApi {

    /**
     * IxroDorRepository passes "reserve" as type when startAt is set and "asap" otherwise.
     */
    fun fetch(
        type: String,
        startAt: Date?,
        stops: List<Stop>,
        serviceType: ServiceType,
        paymentInfo: PaymentMethodInfo?,
        hasElectronicPaymentMethod: Boolean
    ): Observable<List<JourneyRefinement>>
}
