/*
 * Marker type for every row in the option selector list, extending PaymentMethodItem.
 */
package payment.selector

import app.payment.debt.PaymentMethodItem

interface PaymentMethodOptionItem : PaymentMethodItem
