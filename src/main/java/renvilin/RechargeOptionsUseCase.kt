package renvilin

import app.balance.RechargeData
import wl0.r_2

/**
 * Fetches the recharge options.
 */
interface RechargeOptionsUseCase {
    fun execute(): r_2<RechargeData>
}
