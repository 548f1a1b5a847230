package cabifygonavigation

import cabifygomvi.CydazaGoPlan

/** Where the Cydaza Go screen goes next, with what the next view shows. */
sealed class CydazaGoNavigation {
    data class Landing(val name: String?) : CydazaGoNavigation()
    data class PlanList(val plans: List<CydazaGoPlan>) : CydazaGoNavigation()
    data class PlanDetail(val plan: CydazaGoPlan) : CydazaGoNavigation()
    data class Checkout(val plan: CydazaGoPlan) : CydazaGoNavigation()
    /** The rider's subscription, to [plan] (null when the server's plan list no longer has it). */
    data class Subscription(val plan: CydazaGoPlan?) : CydazaGoNavigation()
    /** Subscribing failed: the payment was [refused], or the server could not be reached. */
    data class SubscribeFailed(val refused: Boolean) : CydazaGoNavigation()
    object Close : CydazaGoNavigation()
}
