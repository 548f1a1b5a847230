/*
 * Decides whether a user may use cash, as a boolean stream. Only a user who can add a payment
 * method and has none with an id is checked further. For that user, the adding-cash remote setting
 * decides whether the gateway is asked for a cash method.
 */
package app.cashpayment

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import com.cydaza.rider.domain.user.DomainUser
import payment.gateway2.PaymentGatewayRepository
import payment7.GatewayType
import payment8.PaymentMethod2
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2
import io.reactivex.ObservableSource as w_2

class CashAvailabilityCheckerImpl(
    private val api: PaymentGatewayRepository,
    private val remoteSettings: RemoteSettingsRepository,
    private val threadScheduler: SchedulerProvider2
) : CashAvailabilityChecker {

    override fun canUseCash(user: DomainUser): r_2<Boolean> {
        return if (user.canAddPaymentMethod && user.userPaymentMethod?.id == null) {
            checkCashAvailability()
        } else {
            r_2.just(false)
        }
    }

    fun checkCashAvailability(): r_2<Boolean> {
        // fromCallable defers reading the setting until subscription, not when the stream is
        // built.
        return r_2.fromCallable { isAddingCashEnabled() }
            .flatMap { enabled -> fetchCashAvailability(enabled) }
            .applySchedulersObservable(threadScheduler)
    }

    private fun isAddingCashEnabled(): Boolean =
        remoteSettings.getBooleanSetting(RemoteSettingKey.ADDING_CASH)

    private fun fetchCashAvailability(enabled: Boolean): w_2<Boolean> {
        return if (enabled) {
            api.fetchPaymentMethod(GatewayType.CASH)
                .map { alwaysTrue(it) }
                .onErrorReturnItem(false)
        } else {
            r_2.just(false)
        }
    }

    /**
     * Any fetched cash method counts as available; its fields are ignored.
     */
    private fun alwaysTrue(paymentMethod: PaymentMethod2): Boolean = true
}
