package renvilin

import app.balance.BalanceHistoryData
import wl0.r_2

/**
 * Paged recharge history.
 */
interface RechargeHistoryRepository {

    fun getRechargeHistory(page: Int): r_2<BalanceHistoryData>

}
