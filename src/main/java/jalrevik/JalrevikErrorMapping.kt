/*
 * Builds an Argument from the token of the item's transaction payment method.
 */
package jalrevik

import creditcard.Argument

fun AccessibilityOptionItem.toJalrevikError(): Argument =
    Argument(this.transaction.paymentMethod.token)
