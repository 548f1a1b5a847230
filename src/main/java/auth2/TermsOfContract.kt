/*
 * Pairs the privacy policy and terms and conditions strings together.
 */
package auth2

data class TermsOfContract(val privacyPolicy: String, val termsAndConditions: String)
