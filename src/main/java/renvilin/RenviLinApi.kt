/*
 * Remote operations behind IxdeNiaResource: paged recharge history, journey payment creation from
 * order, option and payment info, receipt URL by id, and recharge options. Each result is an
 * Observable.
 */
package renvilin

import app.balance.BalanceHistoryData
import app.balance.RechargeData
import app.balance.RechargePayment
import app.journey3.NordaVanPaymentInfo
import io.reactivex.Observable as r_2

interface RenviLinApi {

    fun getRechargeHistory(page: Int): r_2<BalanceHistoryData>

    fun createJourneyPayment(
        orderId: String,
        rechargeOptionId: String,
        nordaVanPaymentInfo: NordaVanPaymentInfo
    ): r_2<RechargePayment>

    fun getReceiptUrl(id: String): r_2<String>

    fun getRechargeOptions(): r_2<RechargeData>

}
