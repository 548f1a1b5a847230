package app.balance

/**
 * A wallet recharge the server confirmed; it carries nothing but the confirmation.
 */
class RechargePayment
