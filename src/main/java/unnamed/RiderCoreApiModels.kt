package unnamed

/**
 * Bodies of rider-core API definitions (com/cydaza/rider/data/..., loyalty/data/api) that import them from
 * here. No code builds or reads them yet, so they carry no fields: Gson sends a request as `{}` and
 * reads an answer into an empty object. (The Cydaza Club answers, which its screens read, stand in
 * CydazaClubApiModels.kt.)
 */

/** Answer of POST rider/api/v1/app_access (AppAccessApiDefinition). */
class NotifyAppAccessResponse

/** Answer of POST /rider/api/v1/journeys/{journeyId}/actions/{actionId} (JourneyActionApiDefinition). */
class JourneyActionResponse

/** Answer of GET /rider/api/v1/user/partner_loyalty_programs (PartnerLoyaltyProgramsApiDefinition). */
class PartnerLoyaltyProgramsResponse

/** Body of PATCH rider/api/user that updates the user's partner loyalty program. */
class PartnerLoyaltyProgramUpdate

/** Body of PUT /api/v3/offer-acceptances (RoundTripDiscountApiDefinition.activate). */
class RoundTripDiscountRequest

/** Answer of GET /rider/api/v1/safety/journey_settings (JourneySettingsApiDefinition). */
class JourneySettings

/** Body of POST /rider/api/v1/safety/pin_code (JourneySettingsApiDefinition). */
class PinCodeSettingsRequest

/** Body of POST /rider/api/v1/journeys/{journey_id}/signals (JourneySignalApiDefinition). */
class JourneySignalRequest

/** Body of POST /rider/api/user/device/consent (UserAdConsentApiDefinition): the rider's answer to ad consent. */
class UserAdConsentRequest(val consent: Boolean)

/** Body of PATCH rider/api/user that updates the trusted (emergency) contact (MiraTorApiDefinition). */
class TrustedContactRequest

/** Why the Cydaza Club enrollment form was refused; its message becomes the exception's (loyalty.domain.model). */
class EnrollmentFailure(val message: String?)

/** A refused field of the enrollment form; its message becomes the exception's (loyalty.enrollment.domain.model). */
class ValidationError(val message: String?)
