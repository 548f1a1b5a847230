/*
 * Exposes the authenticator's steps as a list of ProvideUserFactory.
 */
package authenticator

interface AuthenticatorSteps {
    val steps: List<ProvideUserFactory>
}
