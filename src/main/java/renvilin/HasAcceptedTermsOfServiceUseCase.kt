/*
 * Contract answering whether the current user has accepted the terms.
 */
package renvilin

interface HasAcceptedTermsOfServiceUseCase {
    fun execute(): Boolean
}
