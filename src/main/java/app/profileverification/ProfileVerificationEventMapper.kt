/*
 * Converts a domain verification event into its wire model. Plain fields are copied, while the
 * method name, step name and step type are unwrapped to their inner string properties. The
 * optional step fields pass through as they are, so any nulls reach the wire model unchanged.
 */
package app.profileverification

import profileverification.ProfileVerificationEvent

fun ProfileVerificationEvent.toApiModel(): ProfileVerificationEventApiModel {
    return ProfileVerificationEventApiModel(
        checkId = checkId,
        userId = userId,
        country = country,
        regionId = regionId,
        methodName = methodName.method,
        step = StepApiModel(
            name = step.name.step,
            type = step.type.type,
            reason = step.reason,
            userScore = step.userScore,
            sessionId = step.sessionId,
            paymentMethodName = step.paymentMethodName
        )
    )
}
