/*
 * Caller-supplied part of a verification event: only the method and the step.
 */
package profileverification

data class ProfileVerificationEventRequest(
        val methodName: ProfileVerificationEvent.VerificationMethod,
        val step: VerificationStep
)
