/*
 * Lists the three onboarding screens the flow can be routed to.
 */
package onboarding2

enum class Destination {
    WELCOME,
    PAYMENT_METHODS,
    ACCESSIBILITY
}
