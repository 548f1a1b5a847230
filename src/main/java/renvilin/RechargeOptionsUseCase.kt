/*
 * Contract returning the recharge options as an Observable.
 */
package renvilin

import app.balance.RechargeData
import io.reactivex.Observable as r_2

interface RechargeOptionsUseCase {
    fun execute(): r_2<RechargeData>
}
