/*
 * Contract for recording that the current user accepted the terms.
 */
package renvilin

interface AcceptTermsOfServiceUseCase {
    fun execute()
}
