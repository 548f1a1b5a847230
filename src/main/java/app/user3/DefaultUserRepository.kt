/*
 * Fronts the user API and the current-user store. Every user fetched or updated remotely goes
 * through storeUser into CurrentUserProvider, AppUserManager and userSubject. Callers get a copy
 * whose payment method state is adjusted by filterPaymentMethod. fetchUserOrCurrent starts with
 * the filtered stored user, then follows userSubject. updateNationalId edits the current user and
 * turns a national_id_number field error into UpdateNationalIdError.
 */
package app.user3

import account.ChangePasswordData
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.domain.user.UpdateNationalIdError
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.form.FormException
import app.form.ValidationResult
import gpay2.GPayFacade
import logging.loggerOf
import payment.method.PaymentMethodStatus
import app.rxutil.startWithItem
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class DefaultUserRepository(private val userRepository: CurrentUserProvider,
                            private val userApi: UserRepository2,
                            private val appUserResource: AppUserManager,
                            private val gPayResource: GPayFacade) : UserRepository {


    /**
     * Emits each user passed to storeUser unfiltered; fetchUserOrCurrent is its only reader here.
     */
    private val userSubject: RxSubject<DomainUser> = RxSubjectWrapper.create()

    override fun getCurrentUserFiltered(): DomainUser {

        return filterPaymentMethod(userRepository.getCurrentUser())
    }

    /**
     * The raw server user is stored before filtering, so storage keeps the unmodified payment
     * method state.
     */
    override fun updateUser(userUpdate: UserUpdate): r_2<DomainUser> {
        return userApi.updateUser(userUpdate)
            .doOnNext { storeUser(it) }
            .map { filterPaymentMethod(it) }
    }

    override fun changePassword(changePasswordData: ChangePasswordData): b_2 =
        userApi.changePassword(changePasswordData)


    override fun fetchUser(): r_2<DomainUser> {
        return userRepository.observeCurrentUser()
            .doOnError { logger.error(it, "Error getting user") }
            .doOnNext {
                // A user without a payment method is logged as a non-fatal error but is still
                // stored and emitted.
                if (it.userPaymentMethod == null) {
                    logger.error(Throwable("Non Fatal getting the user"),
                        "user without pm and possibility: ${it.canAddPaymentMethod}")
                }
                storeUser(it)
            }
            .map { filterPaymentMethod(it) }
    }

    /**
     * The copy is built from the filtered current user, not the raw stored one.
     */
    override fun updateNationalId(nationalId: String): r_2<DomainUser> {
        return getCurrentUserFiltered()
            .copy(nationalIDNumber = nationalId)
            .toUserUpdate()
            .let(::updateUser)
            .onErrorResumeNext { throwable: Throwable ->
                val error = throwable.nationalIdErrorMessage()
                // Errors without that field message, including those that are not FormException,
                // pass through unchanged.
                r_2.error(if (error != null) UpdateNationalIdError(error) else throwable)
            }
    }

    private fun Throwable.nationalIdErrorMessage(): String? {
        val validationResult = (this as? FormException)?.error
        val fieldErrors = (validationResult as? ValidationResult.FieldErrors)?.fieldErrors
        // Null when the error is not a FormException, its result is not FieldErrors, or no entry
        // has key national_id_number.
        return fieldErrors?.firstOrNull { it.key == "national_id_number" }?.errorMessage
    }

    override fun fetchUserOrCurrent(): r_2<DomainUser> {
        // Each subscriber first gets the result of getCurrentUserFiltered(), then every user
        // stored after that.
        return userSubject
            .asObservable()
            .startWithItem { getCurrentUserFiltered() }
    }

    override fun storeUser(domainUser: DomainUser): DomainUser {
        userRepository.updateCurrentUser(domainUser)
        // appUserResource.updateUser may in turn call setCurrentUser and re-track analytics when
        // this is the current app user.
        appUserResource.updateUser(domainUser)
        userSubject.onNext(domainUser)
        // Returns the filtered user read back from userRepository, not the argument itself.
        return getCurrentUserFiltered()
    }

    override fun logout(): r_2<DomainUser> {
        // The user is copied before the API logout runs, and that copy is emitted once logout
        // completes; a logout error ends the stream without it.
        val currentUser = userRepository.getCurrentUser().copy()
        return userApi.logout().andThen(r_2.just(currentUser))
    }

    private fun filterPaymentMethod(user: DomainUser): DomainUser {
        // Apple Pay is flagged as unsupported, Google Pay as unavailable when it is not enabled
        return when {
            // Example: an isApplePay() method gets a copy with state UNSUPPORTED, and an isGPay()
            // method with a null or disabled config gets UNAVAILABLE. Anything else, including no
            // method or enabled GPay, returns the same instance.
            user.userPaymentMethod?.isApplePay() == true ->
                user.copy(userPaymentMethod = user.userPaymentMethod?.copy(state = PaymentMethodStatus.UNSUPPORTED))

            user.userPaymentMethod?.isGPay() == true -> {
                val config = gPayResource.getConfig()
                if (config != null && config.enabled) {
                    user
                } else {
                    val pm = user.userPaymentMethod?.copy(state = PaymentMethodStatus.UNAVAILABLE)
                    user.copy(userPaymentMethod = pm)
                }
            }

            else -> user
        }
    }
}

private val DefaultUserRepository.logger
    get() = loggerOf(this)
