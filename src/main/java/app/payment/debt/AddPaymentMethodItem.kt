/*
 * Singleton list entry with no data; the debt presenter appends it after saved methods.
 */
package app.payment.debt

object AddPaymentMethodItem : PaymentMethodItem
