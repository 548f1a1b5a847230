/*
 * Media error for a failed offer; null message becomes UNKNOWN_FAILURE.
 */
package com.solvidor.clientcore.core.api.errors

internal class CreateOfferError(message: String? = null): MediaClientError(code = "media:error:create_offer_error", message = "Error Creating Offer: ${message ?: UNKNOWN_FAILURE}")
