package cabifygomvi

import com.cydaza.rider.domain.cabifygo.model.CydazaGoReferrer
import java.io.Serializable
import viewstate.ViewState

/** The Cydaza Go screen, as the key its handed-over state is kept under. */
interface CydazaGoView

/** The referrer handed to the Cydaza Go screen by the one that opened it (its [CydazaGoReferrer.value]). */
data class ReferrerState(val value: String) : ViewState

/** A subscription plan as the screens show it. */
data class CydazaGoPlan(
    val id: String,
    val name: String,
    val description: String?,
    val priceFormatted: String,
    val period: String?,
) : Serializable

/** What the rider does on the Cydaza Go screens. */
sealed class CydazaGoIntent {
    data class Start(val referrer: CydazaGoReferrer) : CydazaGoIntent()
    object ShowPlans : CydazaGoIntent()
    data class SelectPlan(val planId: String) : CydazaGoIntent()
    data class Checkout(val planId: String) : CydazaGoIntent()
    /** Pays the plan's first period with [paymentMethodId] (the rider's selected method when null). */
    data class Subscribe(val planId: String, val paymentMethodId: String? = null) : CydazaGoIntent()
    data class Unsubscribe(val reason: String) : CydazaGoIntent()
    object Retry : CydazaGoIntent()
    object Close : CydazaGoIntent()
}

/** The Cydaza Go screen's state. */
data class ReportModel(
    val referrer: String? = null,
    val loading: Boolean = false,
    val name: String? = null,
    val enabled: Boolean = false,
    val subscribedPlanId: String? = null,
    val plans: List<CydazaGoPlan> = emptyList(),
    val subscribing: Boolean = false,
    val paymentRefused: Boolean = false,
    val failed: Boolean = false,
) : Serializable {
    val subscribed: Boolean get() = subscribedPlanId != null
}
