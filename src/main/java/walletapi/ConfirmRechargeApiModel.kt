package walletapi

import app.balance.RechargePayment

/**
 * Body of a confirmed wallet recharge order; the app reads nothing from it but the success.
 */
class ConfirmRechargeApiModel {
    fun toDomain(): RechargePayment = RechargePayment()
}
