/*
 * Singleton payment method item carrying no data, usable as a shared list entry.
 */
package app.payment.debt

object PlaceholderItem : PaymentMethodItem
