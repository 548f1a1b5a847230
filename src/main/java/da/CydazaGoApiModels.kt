package da

/*
 * Bodies of com.cydaza.rider.data.cabifygo.CydazaGoApiDefinition (the /rider/api/v1/subscription endpoints).
 * No code builds or reads them yet, so they carry no fields: Gson sends a request as `{}` and reads an
 * answer into an empty object.
 */

/** Answer of GET /rider/api/v1/subscription/enabled. */
class EnabledStatusApiModel

/** Answer of GET /rider/api/v1/subscription/subscribed. */
class SubscribedStatusApiModel

/** One entry of GET /rider/api/v1/subscription/plans. */
class PlanApiModel

/** Body of POST /rider/api/v2/subscription/subscribe. */
class SubscribeRequestApiModel

/** Answer of POST /rider/api/v2/subscription/subscribe. */
class SubscribeResponseApiModel

/** Body of POST /rider/api/v1/subscription/cancel_reason. */
class CancelReasonApiModel

/** Answer of POST /rider/api/v1/subscription/unsubscribe. */
class UnsubscribeResponseApiModel
