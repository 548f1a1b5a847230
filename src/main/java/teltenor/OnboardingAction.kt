/*
 * Onboarding actions, each carrying a fixed hyphenated string value.
 */
package teltenor

enum class OnboardingAction(val value: String) {
    CREATE_JOURNEY("create-journey"),
    ADD_PAYMENT_METHOD("add-payment-method"),
    KASH_WALLET("kash-wallet-top-up")
}
