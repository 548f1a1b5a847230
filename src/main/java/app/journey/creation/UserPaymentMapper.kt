package app.journey.creation

import app.journey3.NordaVanPaymentMethod
import app.util.toListOrNull
import com.cydaza.rider.domain.user.DomainUser

// Returns null when the payment method id or gateway is missing
fun DomainUser.toPaymentInfo() : NordaVanPaymentMethod? {
    // Destructuring relies on toListOrNull having returned null whenever id or gateway is null.
    val (id, gateway) = toListOrNull(userPaymentMethod?.id, userPaymentMethod?.gateway)
        ?: return null
    return NordaVanPaymentMethod(id as String, gateway as String, userPaymentMethod?.icon)
}
