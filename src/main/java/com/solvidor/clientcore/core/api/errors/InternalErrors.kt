/*
 * Defines the client core's own error types. Each one fixes its code string and message, so it is
 * raised with no arguments; the one exception is CustomLoggersLimitReached, which puts a count
 * into its message. Codes with the internal:error: prefix extend InternalError. The last three use
 * the media:error: prefix and extend MediaClientError, the type that MediaClient's closures and
 * MediaClientDelegate.onMediaError receive.
 */
package com.solvidor.clientcore.core.api.errors

/*
 * The client core's own failures, reported through callbacks as SolvidorError INTERNAL_ERROR (or
 * NETWORK_ERROR for ServiceTempNotAvailable); see toSolvidorError.
 */

internal class UnexpectedNullValue : InternalError(code = "internal:error:unexpected_null_value", message = "Unexpected null value")

/**
 * The message ends in 503, the HTTP Service Unavailable status.
 */
internal class ServiceTempNotAvailable : InternalError(code = "internal:error:service_temp_not_available", message = "ServiceTempNotAvailable:503")

/**
 * The class holds no list of the characters that are not allowed; it only names the failure.
 */
internal class UnsanitizedInputError : InternalError(code = "internal:error:unsanitized_input", message = "Input contains characters that are not allowed")

internal class NoCallFound : InternalError(code = "internal:error:no_call_found", message = "No call found")

internal class NoCallMediaFound : InternalError(code = "internal:error:no_call_media_found", message = "No media found for the call")

internal class NoInviteFound : InternalError(code = "internal:error:no_invite_found", message = "No invite found")

internal class NoLegFound : InternalError(code = "internal:error:no_leg_found", message = "No leg found")

internal class NoOfferFound : InternalError(code = "internal:error:no_offer_found", message = "No offer found")

internal class NoAnswerFound : InternalError(code = "internal:error:no_answer_found", message = "No answer found")

internal class NoConversationFound : InternalError(code = "internal:error:no_conversation_found", message = "No conversation found")

internal class MemberNotInConversation : InternalError(code = "internal:error:member_not_in_conversation", message = "Member is not in the conversation")

/**
 * This one is about a call's current state rather than a missing object, unlike the not-found
 * errors around it.
 */
internal class InvalidCallAction : InternalError(code = "internal:error:invalid_call_action", message = "Action not valid in the call's current state")

internal class MediaTimeout : InternalError(code = "internal:error:media_timeout", message = "Media did not connect in time")

internal class NoPushTokenFound : InternalError(code = "internal:error:no_push_token_found", message = "No push token found")

/**
 * count only goes into the message: 5 gives "Custom loggers limit reached: 5". The code string is
 * the same for any count.
 */
internal class CustomLoggersLimitReached(count: Int) : InternalError(code = "internal:error:custom_loggers_limit_reached", message = "Custom loggers limit reached: $count")

/**
 * From here down the classes extend MediaClientError, so they fit the MediaClientError? parameter
 * of MediaClient's closures.
 */
internal class CreateMediaError : MediaClientError(code = "media:error:create_media", message = "Media could not be created")

internal class NoiseSuppressionAlreadyEnabled : MediaClientError(code = "media:error:noise_suppression_already_enabled", message = "Noise suppression is already enabled")

/**
 * Its code differs from the already-enabled one, so a caller can tell the two directions apart by
 * code alone.
 */
internal class NoiseSuppressionAlreadyDisabled : MediaClientError(code = "media:error:noise_suppression_already_disabled", message = "Noise suppression is already disabled")
