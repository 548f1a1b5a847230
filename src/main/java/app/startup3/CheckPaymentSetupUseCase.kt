/*
 * Startup step that first reads the current user. It then updates Google Pay, checks cash
 * availability when Google Pay is not both selected and ready, and finally refreshes the user
 * data. createBootstrap chains getCurrentUser, doChecks and onSelectedPaymentChanged in that
 * order. Errors are turned into false or completion unless isUnauthorized classifies them, and in
 * that case the Completable fails. For users with a payment method, the whole chain is wrapped in
 * combineSources.
 */
package app.startup3

import account.CurrentUserProvider
import account.CurrentUserRepository
import app.cashpayment.CashAvailabilityChecker
import app.cashpayment.CashSingleton
import app.gpay.GPayUpdateUseCase
import app.rxutil.combineSources
import app.rxutil.toCompletable
import app.startup2.BootstrapProvider
import com.cydaza.rider.data.extension.isNotFound
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Completable
import io.reactivex.Observable
import logging3.loggerOf
import state2.ActionDispatcher

/**
 * Keeps the payment setup of the current user up to date.
 */
class CheckPaymentSetupUseCase(
        private val getCurrentUserUseCase: CurrentUserRepository,
        private val updateGooglePayForUserUseCase: GPayUpdateUseCase,
        private val updateCashForUserUseCase: CashAvailabilityChecker,
        private val userActionSaver: ActionDispatcher,
        private val refreshCurrentUserDataUseCase: CurrentUserProvider,
) : BootstrapProvider {

    /**
     * fromCallable delays reading the user until subscription, so an exception there becomes an
     * error of the returned Completable.
     */
    override fun createBootstrap(): Completable =
            Observable.fromCallable(::getCurrentUser)
                    .flatMapCompletable(::checkPaymentSetup)

    private fun getCurrentUser(): DomainUser = getCurrentUserUseCase.getCurrentUser()

    private fun checkPaymentSetup(user: DomainUser) = if (user.hasPaymentMethod) {
        combineSources(doChecks(user))
    } else {
        doChecks(user)
    }

    private fun doChecks(user: DomainUser) =
            updateGooglePayForUser(user)
                    .flatMapCompletable(::onSelectedPaymentChanged)

    /**
     * The result is true only when the Google Pay update reports both flags. Otherwise it is
     * whether cash was added. Example: (true, false) goes to the cash check, and a cash result of
     * true dispatches CashSingleton and then emits true.
     */
    private fun updateGooglePayForUser(user: DomainUser) =
            updateGooglePayForUserUseCase.updateGPay(user)
                    .flatMap { (updatedSelected, readyToPay) ->
                        if (updatedSelected && readyToPay) {
                            Observable.just(true)
                        } else {
                            updateCashForUserUseCase.canUseCash(user)
                                    .flatMap { cashAdded ->
                                        if (cashAdded) userActionSaver.dispatch(CashSingleton)
                                        Observable.just(cashAdded)
                                    }
                        }
                    }
                    .onErrorResumeNext(booleanErrorHandler)

    /**
     * When the selection changed, refresh errors other than unauthorized are dropped. Otherwise
     * the refresh is wrapped in combineSources instead.
     */
    private fun onSelectedPaymentChanged(selectedPMChanged: Boolean): Completable {
        return when {
            selectedPMChanged -> refreshCurrentUserDataUseCase.execute()
                    .toCompletable()
                    .onErrorResumeNext(completableErrorHandler)
            else -> combineSources(refreshCurrentUserDataUseCase.execute().toCompletable())
        }
    }

    /**
     * Used for the Google Pay and cash checks. A non-unauthorized error becomes false, which
     * routes to the unchanged branch of onSelectedPaymentChanged.
     */
    private val booleanErrorHandler: (Throwable) -> Observable<Boolean> = { throwable ->
        if (throwable.isUnauthorized()) {
            Observable.error(throwable)
        } else {
            Observable.just(false)
        }
    }

    /**
     * Lets the refresh fail only for unauthorized errors. Any other error completes normally.
     */
    private val completableErrorHandler: (Throwable) -> Completable = { throwable ->
        if (throwable.isUnauthorized()) {
            Completable.error(throwable)
        } else {
            Completable.complete()
        }
    }


    /**
     * The test is isNotFound. Each match logs an error before returning true, so every classified
     * error is logged once by whichever handler sees it.
     */
    private fun Throwable.isUnauthorized(): Boolean {
        return if (isNotFound()) {
            loggerOf(this@CheckPaymentSetupUseCase).error(LogTracking.UnauthorizedAtTheApplicationStart(), "There have been and Unauthorized error in the appRouter")
            true
        } else {
            false
        }
    }
}
