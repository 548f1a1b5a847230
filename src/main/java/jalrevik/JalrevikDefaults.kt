/*
 * Holds the default gateway value and builds a register request from an Argument's token.
 */
package jalrevik

import creditcard.Argument

val defaultGateway = "jalrevik"

fun Argument.toRegisterRequest() = CreditCardRegisterRequestApiModel(token)
