/*
 * Carries the token, payment data and optional extra info, where extraInfo may be null and holds
 * values of any type.
 */
package psd22

data class Psd2ConfirmationModel(val token: String, val paymentData: String, val extraInfo: HashMap<String, *>?)
