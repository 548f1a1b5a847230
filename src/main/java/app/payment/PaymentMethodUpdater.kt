/*
 * Switches the user's current payment method along one of two paths chosen by isIxdeNia(). A
 * method for which it holds is saved only locally, and the current user is emitted unchanged. Any
 * other method clears the local one, updates the user with the new currentPaymentMethodId, then
 * updates the profile and emits the profile's user.
 */
package app.payment

import app.user3.UserRepository
import app.user3.toUserUpdate
import app.util.transformObservable
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.profile.DomainUserProfile
import com.cydaza.rider.domain.profile.UserProfileManager
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.rxjava3.core.Observable
import payment.method.PaymentMethodRepository
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class PaymentMethodUpdater(
    private val userResource: UserRepository,
    private val profileResource: UserProfileManager,
    private val threadScheduler: SchedulerProvider2,
    private val paymentMethodResource: PaymentMethodRepository
) : PaymentMethodUpdateUseCase {

    /**
     * The local save or removal runs as soon as this method is called, not on subscription, so it
     * happens even if the returned Observable is never subscribed.
     */
    override fun updatePaymentMethod(newPaymentMethod: PaymentMethodInfo): Observable<DomainUser> {
        return if (newPaymentMethod.isIxdeNia()) {
            paymentMethodResource.saveLocalPaymentMethod(newPaymentMethod)
            Observable.just(userResource.getCurrentUserFiltered())
        } else {
            paymentMethodResource.removeLocalPaymentMethod()
            val userUpdate = userResource.getCurrentUserFiltered()
                .copy(currentPaymentMethodId = newPaymentMethod.id)
                .toUserUpdate()
            userResource.updateUser(userUpdate)
                .flatMap(::fetchProfileForUser)
                .applySchedulersObservable(threadScheduler)
                .transformObservable()
        }
    }

    private fun fetchProfileForUser(user: DomainUser) = profileResource.updateUser(user).map(::extractUser)

    private fun extractUser(profile: DomainUserProfile): DomainUser = profile.user
}
