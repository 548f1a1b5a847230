/*
 * Lists the origins onboarding can be entered from, including UNKNOWN.
 */
package authenticator

enum class OnboardingEntry {
    CORP_TO_PRIVATE,
    ACCOUNTS,
    DEEPLINK,
    UNKNOWN
}
